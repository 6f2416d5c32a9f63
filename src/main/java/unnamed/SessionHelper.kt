/*
 * Provides one shared implementation for many small interfaces: session-config JSON reading and
 * writing, byte-to-ByteBuffer conversion, cipher lookup, uncaught-error forwarding to
 * RxJavaPlugins, dependency fallback and resource closing, plus text-field color and layout
 * helpers. The companion holds preset helpers that differ only by their kind byte. It also holds
 * two lazily created singletons, each guarded by a class-level lock. The color builders return
 * FieldColors, the same type that outlinedField, filledField and containerBox accept through their
 * colors parameter. Each layout method opens a restart group, decides from change flags whether to
 * run or skip, closes the group and registers a restarter. The suspend fetch methods run their
 * work on Dispatchers.IO.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.Provider
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.ui.player.FloatingPlayer
import uniffi.yttrium_wcpay.WalletConnectPay

/**
 * kind is the only state an instance carries, and only toString reads it, so every interface
 * method behaves the same whatever the kind.
 */
class SessionHelper(@JvmField val kind: Byte) : ThrowableConsumer, SourceListener, kotlin.coroutines.f, CipherFactory,
    ResultMapper, DependencyFactory, StateObserver, ByteArrayConverter, ConfigSerializer, MapProvider,
    ActivityCallback, ShapeCornerSize, SharedInstance {

    /**
     * The token is never read; every helper built through this constructor has kind 29.
     */
    constructor(token: InitToken?) : this(29)

    companion object {
        // Stays null until ensureInstance fills it with a kind-0 helper.
        @JvmField
        var instance: SessionHelper? = null

        // Volatile so that a value written on one thread is seen by readers on other threads;
        // nothing in this class assigns it.
        @Volatile
        @JvmField
        var walletConnectPay: WalletConnectPay? = null

        // The VARIANT helpers differ only in kind, and toString names only kinds 18 and 19, so
        // each of these prints the default object string.
        @JvmField
        val VARIANT_1 = SessionHelper(1)

        // The three IndexedHandler objects are built once, with indices 0, 1 and 2, when the
        // companion is initialised.
        @JvmField
        val HOLDER_0 = IndexedHandler(0)

        @JvmField
        val HOLDER_1 = IndexedHandler(1)

        @JvmField
        val HOLDER_2 = IndexedHandler(2)

        @JvmField
        val VARIANT_3 = SessionHelper(3)

        @JvmField
        val VARIANT_4 = SessionHelper(4)

        @JvmField
        val VARIANT_5 = SessionHelper(5)

        @JvmField
        val VARIANT_6 = SessionHelper(6)

        @JvmField
        val VARIANT_7 = SessionHelper(7)

        @JvmField
        val VARIANT_8 = SessionHelper(8)

        // All five fields are null, and getDefaultSessionConfig hands out this same object on
        // every call.
        @JvmField
        val DEFAULT_CONFIG = SessionConfig(null, null, null, null, null)

        @JvmField
        val VARIANT_9 = SessionHelper(9)

        @JvmField
        val VARIANT_10 = SessionHelper(10)

        @JvmField
        val VARIANT_11 = SessionHelper(11)

        // Splits text such as "12.5px" into its number and the suffix after the last digit.
        @JvmStatic
        fun parseValueWithUnit(text: String?): ValueWithUnit? {
            // Null and empty input return null without scanning. Otherwise the loop walks back
            // from the final character to the last digit, parses everything up to and including
            // that digit, and treats the rest as the unit.
            if (!TextUtils.isEmpty(text)) {
                // The !! cannot fail here, because TextUtils.isEmpty is true for null.
                val length = text!!.length
                val last = length - 1
                var i = last
                // If no character is a digit, the loop ends without returning and the method gives
                // null. For example, "px" yields null.
                while (i > -1) {
                    if (Character.isDigit(text[i])) {
                        val end = i + 1
                        // Example: for "12.5px" the last digit is at index 3, so "12.5" is parsed
                        // to 12.5 and "px" becomes the unit. For "12" the unit is null.
                        return try {
                            val number = java.lang.Float.parseFloat(text.substring(0, end))
                            val unit = if (i == last) null else text.substring(end, length)
                            ValueWithUnit(number, unit)
                        } catch (e: NumberFormatException) {
                            null
                        }
                    }
                    i--
                }
            }
            return null
        }

        @JvmStatic
        fun getContext(): Context {
            // The lazy value is cast, so a value that is not a Context throws ClassCastException.
            return FloatingPlayer.contextLazy.value as Context
        }

        @JvmStatic
        fun getFloatingPlayer(isRestore: Boolean): FloatingPlayer {
            // First check without a lock, so once the player exists later calls return it without
            // synchronising.
            val current = FloatingPlayer.instance
            if (current == null) {
                val created: FloatingPlayer
                // Second check under the FloatingPlayer class lock, so two racing threads cannot
                // both create a player.
                synchronized(FloatingPlayer::class.java) {
                    var existing = FloatingPlayer.instance
                    if (existing == null) {
                        // isRestore only matters on the call that creates the player; later calls
                        // return the existing one whatever they pass.
                        existing = FloatingPlayer(isRestore)
                        FloatingPlayer.instance = existing
                    }
                    created = existing
                }
                return created
            }
            return current
        }

        @JvmStatic
        fun outlinedFieldColors(
            textColor: Long,
            backgroundColor: Long,
            cursorColor: Long,
            focusedBorderColor: Long,
            unfocusedBorderColor: Long,
            composer: ComposerHandle,
            defaults: Int
        ): FieldColors {
            // Kotlin parameters cannot be reassigned, so these vars let the defaults bits below
            // replace caller values.
            var textColor = textColor
            var focusedBorderColor = focusedBorderColor
            var unfocusedBorderColor = unfocusedBorderColor
            // Bit 1 of defaults means the caller gave no text color. It is then taken from the
            // ambient content color, with the ambient content alpha applied.
            if ((defaults and 1) != 0) {
                textColor = PackedColor.withAlpha(
                    (composer.consume(ContentColorKey.LOCAL) as PackedColor).value,
                    (composer.consume(ContentAlphaKey.LOCAL) as Number).toFloat()
                )
            }
            val contentColorKey = ContentColorKey.LOCAL
            val contentForText = (composer.consume(contentColorKey) as PackedColor).value
            val paletteKey = PaletteKey.LOCAL
            if ((composer.consume(paletteKey) as Palette).isLight()) {
                ColorMath.luminance(contentForText)
            } else {
                ColorMath.luminance(contentForText)
            }
            // The disabled text color is derived after the bit-1 step, so it follows whichever
            // text color won.
            val disabledTextColor = PackedColor.withAlpha(textColor, 0.38f)
            // Bit 4 selects a transparent background in place of backgroundColor.
            val background = if ((defaults and 4) != 0) PackedColor.TRANSPARENT else backgroundColor
            // Bit 8 takes the cursor color from the palette's primary color.
            val cursor = if ((defaults and 8) != 0) (composer.consume(paletteKey) as Palette).primary() else cursorColor
            val errorCursorColor = (composer.consume(paletteKey) as Palette).error()
            // Bit 0x20 builds the focused border from primary. Its alpha is 1.0 when the content
            // color is bright on a light palette (luminance above 0.5) or dark on a dark palette
            // (below 0.5), and 0.87 otherwise. Example: a light palette with content luminance 0.2
            // gives 0.87.
            if ((defaults and 0x20) != 0) {
                val primary = (composer.consume(paletteKey) as Palette).primary()
                val contentForFocused = (composer.consume(contentColorKey) as PackedColor).value
                focusedBorderColor = PackedColor.withAlpha(
                    primary,
                    if (if ((composer.consume(paletteKey) as Palette).isLight()) ColorMath.luminance(contentForFocused) > 0.5 else ColorMath.luminance(contentForFocused) < 0.5) 1.0f else 0.87f
                )
            }
            // Bit 0x40 replaces the unfocused border with onSurface at alpha 0.38.
            if ((defaults and 0x40) != 0) {
                val onSurface = (composer.consume(paletteKey) as Palette).onSurface()
                val contentForUnfocused = (composer.consume(contentColorKey) as PackedColor).value
                if ((composer.consume(paletteKey) as Palette).isLight()) {
                    ColorMath.luminance(contentForUnfocused)
                } else {
                    ColorMath.luminance(contentForUnfocused)
                }
                unfocusedBorderColor = PackedColor.withAlpha(onSurface, 0.38f)
            }
            val contentForBorder = (composer.consume(contentColorKey) as PackedColor).value
            if ((composer.consume(paletteKey) as Palette).isLight()) {
                ColorMath.luminance(contentForBorder)
            } else {
                ColorMath.luminance(contentForBorder)
            }
            // The disabled border is computed from unfocusedBorderColor after the 0x40 step, so it
            // inherits either the caller's value or the palette default.
            val disabledBorderColor = PackedColor.withAlpha(unfocusedBorderColor, 0.38f)
            val errorBorderColor = (composer.consume(paletteKey) as Palette).error()
            // The leading and trailing icon colors are always onSurface at 0.54, whatever the
            // defaults bits say. Their disabled forms apply 0.38 on top.
            val leadingIconColor = PackedColor.withAlpha((composer.consume(paletteKey) as Palette).onSurface(), 0.54f)
            val contentForLeading = (composer.consume(contentColorKey) as PackedColor).value
            if ((composer.consume(paletteKey) as Palette).isLight()) {
                ColorMath.luminance(contentForLeading)
            } else {
                ColorMath.luminance(contentForLeading)
            }
            val disabledLeadingIconColor = PackedColor.withAlpha(leadingIconColor, 0.38f)
            val trailingIconColor = PackedColor.withAlpha((composer.consume(paletteKey) as Palette).onSurface(), 0.54f)
            val contentForTrailing = (composer.consume(contentColorKey) as PackedColor).value
            if ((composer.consume(paletteKey) as Palette).isLight()) {
                ColorMath.luminance(contentForTrailing)
            } else {
                ColorMath.luminance(contentForTrailing)
            }
            val disabledTrailingIconColor = PackedColor.withAlpha(trailingIconColor, 0.38f)
            val errorTrailingIconColor = (composer.consume(paletteKey) as Palette).error()
            val primaryForLabel = (composer.consume(paletteKey) as Palette).primary()
            val contentForFocusedLabel = (composer.consume(contentColorKey) as PackedColor).value
            // The focused label uses the same luminance test as the focused border, choosing
            // between alpha 1.0 and 0.87.
            val focusedLabelColor = PackedColor.withAlpha(
                primaryForLabel,
                if (if ((composer.consume(paletteKey) as Palette).isLight()) ColorMath.luminance(contentForFocusedLabel) > 0.5 else ColorMath.luminance(contentForFocusedLabel) < 0.5) 1.0f else 0.87f
            )
            val onSurfaceForLabel = (composer.consume(paletteKey) as Palette).onSurface()
            val contentForLabel = (composer.consume(contentColorKey) as PackedColor).value
            // The unfocused label applies the same test with alphas 0.74 and 0.6. Example: a dark
            // palette with content luminance 0.3 passes the test and gets 0.74.
            val unfocusedLabelColor = PackedColor.withAlpha(
                onSurfaceForLabel,
                if (if ((composer.consume(paletteKey) as Palette).isLight()) ColorMath.luminance(contentForLabel) > 0.5 else ColorMath.luminance(contentForLabel) < 0.5) 0.74f else 0.6f
            )
            val contentForDisabledLabel = (composer.consume(contentColorKey) as PackedColor).value
            if ((composer.consume(paletteKey) as Palette).isLight()) {
                ColorMath.luminance(contentForDisabledLabel)
            } else {
                ColorMath.luminance(contentForDisabledLabel)
            }
            val disabledLabelColor = PackedColor.withAlpha(unfocusedLabelColor, 0.38f)
            val errorLabelColor = (composer.consume(paletteKey) as Palette).error()
            val onSurfaceForPlaceholder = (composer.consume(paletteKey) as Palette).onSurface()
            val contentForPlaceholder = (composer.consume(contentColorKey) as PackedColor).value
            // The placeholder repeats the unfocused label's rule, onSurface at 0.74 or 0.6. Its
            // disabled form applies 0.38 on top.
            val placeholderColor = PackedColor.withAlpha(
                onSurfaceForPlaceholder,
                if (if ((composer.consume(paletteKey) as Palette).isLight()) ColorMath.luminance(contentForPlaceholder) > 0.5 else ColorMath.luminance(contentForPlaceholder) < 0.5) 0.74f else 0.6f
            )
            val contentForDisabledPlaceholder = (composer.consume(contentColorKey) as PackedColor).value
            if ((composer.consume(paletteKey) as Palette).isLight()) {
                ColorMath.luminance(contentForDisabledPlaceholder)
            } else {
                ColorMath.luminance(contentForDisabledPlaceholder)
            }
            val disabledPlaceholderColor = PackedColor.withAlpha(placeholderColor, 0.38f)
            // leadingIconColor is passed twice, so the eleventh slot always equals the enabled
            // leading icon color.
            return FieldColors(
                textColor, disabledTextColor, cursor, errorCursorColor, focusedBorderColor, unfocusedBorderColor,
                errorBorderColor, disabledBorderColor, leadingIconColor, disabledLeadingIconColor, leadingIconColor,
                trailingIconColor, disabledTrailingIconColor, errorTrailingIconColor, background, focusedLabelColor,
                unfocusedLabelColor, disabledLabelColor, errorLabelColor, placeholderColor, disabledPlaceholderColor
            )
        }

        @JvmStatic
        fun filledFieldColors(
            textColor: Long,
            backgroundColor: Long,
            cursorColor: Long,
            focusedIndicatorColor: Long,
            unfocusedIndicatorColor: Long,
            disabledIndicatorColor: Long,
            composer: ComposerHandle,
            defaults: Int
        ): FieldColors {
            // These vars let the defaults bits below override the indicator colors.
            var textColor = textColor
            var focusedIndicatorColor = focusedIndicatorColor
            var unfocusedIndicatorColor = unfocusedIndicatorColor
            var disabledIndicatorColor = disabledIndicatorColor
            // Bit 1 has the same meaning as in outlinedFieldColors: ambient content color with
            // ambient alpha.
            if ((defaults and 1) != 0) {
                textColor = PackedColor.withAlpha(
                    (composer.consume(ContentColorKey.LOCAL) as PackedColor).value,
                    (composer.consume(ContentAlphaKey.LOCAL) as Number).toFloat()
                )
            }
            val contentColorKey = ContentColorKey.LOCAL
            val contentForText = (composer.consume(contentColorKey) as PackedColor).value
            val paletteKey = PaletteKey.LOCAL
            if ((composer.consume(paletteKey) as Palette).isLight()) {
                ColorMath.luminance(contentForText)
            } else {
                ColorMath.luminance(contentForText)
            }
            val disabledTextColor = PackedColor.withAlpha(textColor, 0.38f)
            // Unlike the outlined variant, bit 4 gives a tinted background, onSurface at alpha
            // 0.12, not a transparent one.
            val background = if ((defaults and 4) != 0) PackedColor.withAlpha((composer.consume(paletteKey) as Palette).onSurface(), 0.12f) else backgroundColor
            val cursor = if ((defaults and 8) != 0) (composer.consume(paletteKey) as Palette).primary() else cursorColor
            val errorCursorColor = (composer.consume(paletteKey) as Palette).error()
            // Bit 0x20 uses the same primary-with-luminance-alpha rule as the outlined focused
            // border.
            if ((defaults and 0x20) != 0) {
                val primary = (composer.consume(paletteKey) as Palette).primary()
                val contentForFocused = (composer.consume(contentColorKey) as PackedColor).value
                focusedIndicatorColor = PackedColor.withAlpha(
                    primary,
                    if (if ((composer.consume(paletteKey) as Palette).isLight()) ColorMath.luminance(contentForFocused) > 0.5 else ColorMath.luminance(contentForFocused) < 0.5) 1.0f else 0.87f
                )
            }
            // Bit 0x40 sets the unfocused indicator to onSurface at 0.42.
            if ((defaults and 0x40) != 0) {
                unfocusedIndicatorColor = PackedColor.withAlpha((composer.consume(paletteKey) as Palette).onSurface(), 0.42f)
            }
            // Bit 0x80 derives the disabled indicator from unfocusedIndicatorColor at 0.38.
            // Because this step runs after the 0x40 step, setting both bits bases it on the 0.42
            // onSurface default.
            if ((defaults and 0x80) != 0) {
                val contentForDisabled = (composer.consume(contentColorKey) as PackedColor).value
                if ((composer.consume(paletteKey) as Palette).isLight()) {
                    ColorMath.luminance(contentForDisabled)
                } else {
                    ColorMath.luminance(contentForDisabled)
                }
                disabledIndicatorColor = PackedColor.withAlpha(unfocusedIndicatorColor, 0.38f)
            }
            // The error, icon, label and placeholder colors below follow the same rules as in
            // outlinedFieldColors.
            val errorIndicatorColor = (composer.consume(paletteKey) as Palette).error()
            val leadingIconColor = PackedColor.withAlpha((composer.consume(paletteKey) as Palette).onSurface(), 0.54f)
            val contentForLeading = (composer.consume(contentColorKey) as PackedColor).value
            if ((composer.consume(paletteKey) as Palette).isLight()) {
                ColorMath.luminance(contentForLeading)
            } else {
                ColorMath.luminance(contentForLeading)
            }
            val disabledLeadingIconColor = PackedColor.withAlpha(leadingIconColor, 0.38f)
            val trailingIconColor = PackedColor.withAlpha((composer.consume(paletteKey) as Palette).onSurface(), 0.54f)
            val contentForTrailing = (composer.consume(contentColorKey) as PackedColor).value
            if ((composer.consume(paletteKey) as Palette).isLight()) {
                ColorMath.luminance(contentForTrailing)
            } else {
                ColorMath.luminance(contentForTrailing)
            }
            val disabledTrailingIconColor = PackedColor.withAlpha(trailingIconColor, 0.38f)
            val errorTrailingIconColor = (composer.consume(paletteKey) as Palette).error()
            val primaryForLabel = (composer.consume(paletteKey) as Palette).primary()
            val contentForFocusedLabel = (composer.consume(contentColorKey) as PackedColor).value
            val focusedLabelColor = PackedColor.withAlpha(
                primaryForLabel,
                if (if ((composer.consume(paletteKey) as Palette).isLight()) ColorMath.luminance(contentForFocusedLabel) > 0.5 else ColorMath.luminance(contentForFocusedLabel) < 0.5) 1.0f else 0.87f
            )
            val onSurfaceForLabel = (composer.consume(paletteKey) as Palette).onSurface()
            val contentForLabel = (composer.consume(contentColorKey) as PackedColor).value
            val unfocusedLabelColor = PackedColor.withAlpha(
                onSurfaceForLabel,
                if (if ((composer.consume(paletteKey) as Palette).isLight()) ColorMath.luminance(contentForLabel) > 0.5 else ColorMath.luminance(contentForLabel) < 0.5) 0.74f else 0.6f
            )
            val contentForDisabledLabel = (composer.consume(contentColorKey) as PackedColor).value
            if ((composer.consume(paletteKey) as Palette).isLight()) {
                ColorMath.luminance(contentForDisabledLabel)
            } else {
                ColorMath.luminance(contentForDisabledLabel)
            }
            val disabledLabelColor = PackedColor.withAlpha(unfocusedLabelColor, 0.38f)
            val errorLabelColor = (composer.consume(paletteKey) as Palette).error()
            val onSurfaceForPlaceholder = (composer.consume(paletteKey) as Palette).onSurface()
            val contentForPlaceholder = (composer.consume(contentColorKey) as PackedColor).value
            val placeholderColor = PackedColor.withAlpha(
                onSurfaceForPlaceholder,
                if (if ((composer.consume(paletteKey) as Palette).isLight()) ColorMath.luminance(contentForPlaceholder) > 0.5 else ColorMath.luminance(contentForPlaceholder) < 0.5) 0.74f else 0.6f
            )
            val contentForDisabledPlaceholder = (composer.consume(contentColorKey) as PackedColor).value
            if ((composer.consume(paletteKey) as Palette).isLight()) {
                ColorMath.luminance(contentForDisabledPlaceholder)
            } else {
                ColorMath.luminance(contentForDisabledPlaceholder)
            }
            val disabledPlaceholderColor = PackedColor.withAlpha(placeholderColor, 0.38f)
            return FieldColors(
                textColor, disabledTextColor, cursor, errorCursorColor, focusedIndicatorColor, unfocusedIndicatorColor,
                errorIndicatorColor, disabledIndicatorColor, leadingIconColor, disabledLeadingIconColor, leadingIconColor,
                trailingIconColor, disabledTrailingIconColor, errorTrailingIconColor, background, focusedLabelColor,
                unfocusedLabelColor, disabledLabelColor, errorLabelColor, placeholderColor, disabledPlaceholderColor
            )
        }

        @JvmStatic
        fun ensureInstance() {
            // The check and the assignment both run under the SessionHelper class lock, so
            // concurrent calls create at most one instance.
            synchronized(SessionHelper::class.java) {
                if (instance == null) {
                    instance = SessionHelper(0)
                }
            }
        }
    }

    override fun onSourceEvent(source: EventSource?, event: SourceEvent?) {
    }

    @Throws(IOException::class)
    override fun writeSessionConfig(sessionConfig: Any?, out: Output) {
        // Any other type throws ClassCastException before anything is written.
        val config = sessionConfig as SessionConfig
        // Encodes the config as JSON in UTF-8, the same format that readSessionConfig decodes. The
        // stream is neither flushed nor closed here, so the caller keeps ownership of it.
        val bytes = Json.Default.encodeToString(SessionConfig.Companion.serializer(), config).toByteArray(Charsets.UTF_8)
        (out.outputStream as FileOutputStream).write(bytes)
    }

    override fun getBufferType(): Class<*> {
        return ByteBuffer::class.java
    }

    override fun accept(obj: Any?) {
        // A null argument still yields a report, with a fresh NullPointerException standing in as
        // the cause passed to RxJavaPlugins.onError.
        val throwable = obj as Throwable?
        RxJavaPlugins.onError(OnErrorNotImplementedException("The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | $throwable", throwable ?: NullPointerException()))
    }

    override fun getEmptyMap(request: MapRequest?): Map<*, *> {
        // The request is ignored; every call returns the same shared empty map.
        return EmptyMap.INSTANCE
    }

    override fun onActivityEvent(activity: Activity?) {
    }

    override fun onAttach(target: Attachable) {
        // Attachment is forwarded to the target, while onDetach leaves it untouched.
        target.attach()
    }

    override fun provideFallback(container: DependencyContainer): Any {
        // Looks up the set bound to the unqualified LibraryComponent type and wraps it, so the
        // fallback reflects whatever the container holds.
        val set = container.setOf(QualifiedType.unqualified(LibraryComponent::class.java))
        return LibraryComponentSet(set)
    }

    override fun transform(obj: Any?): Any? {
        val source = obj as ClosableSource
        // The finally block closes the source even when reading throws, so the source is released
        // on every path.
        try {
            return SourceReader.read(source)
        } finally {
            source.close()
        }
    }

    override fun convert(bytes: ByteArray): Any {
        // ByteBuffer.wrap shares the array instead of copying it, so later changes to bytes show
        // through the buffer.
        return ByteBuffer.wrap(bytes)
    }

    override fun getDefaultSessionConfig(): Any {
        // Returns the shared all-null DEFAULT_CONFIG, not a new object.
        return DEFAULT_CONFIG
    }

    override fun onDetach(target: Attachable) {
    }

    /**
     * Always 0, whatever the size or density.
     */
    override fun toPx(size: Long, density: ScreenDensity?): Float {
        return 0.0f
    }

    override fun getCipher(algorithm: String?, provider: Provider?): Any {
        // A null provider falls back to the platform's provider search. An unsupported algorithm
        // makes Cipher.getInstance throw.
        return if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(
            algorithm,
            provider
        )
    }

    fun containerBox(
        enabled: Boolean,
        interactions: Interactions?,
        colors: FieldColors?,
        shape: OutlineShape?,
        focusedThickness: Float,
        unfocusedThickness: Float,
        composer: ComposerHandle,
        changed: Int
    ) {
        var focusedThickness = focusedThickness
        var unfocusedThickness = unfocusedThickness
        // Every call opens a group here and closes it at endRestartGroup, on both the executing
        // and the skipping path, so the pair must stay balanced.
        composer.startRestartGroup(943754022)
        // Each parameter gets a two-bit flag, the higher value when the composer reports a change
        // and the lower one otherwise (4 or 2, 32 or 16, and so on). 0x90000 marks both thickness
        // slots as unchanged.
        val dirty = changed or (if (composer.changedFlag(enabled)) 4 else 2) or (if (composer.changedFlag(false)) 32 else 16) or
                (if (composer.changed(interactions)) 256 else 128) or (if (composer.changed(colors)) 2048 else 1024) or
                (if (composer.changed(shape)) 16384 else 8192) or 0x90000
        // The comparison is false only when bit 0 is clear and every tracked slot holds its lower,
        // unchanged flag. The composer may then skip the body.
        if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
            composer.startDefaults()
            val defaultsDirty: Int
            // When the caller says defaults are already in place and none are invalid, the passed
            // thicknesses are kept. Otherwise they are reset to 2.0 focused and 1.0 unfocused.
            if ((changed and 1) != 0 && !composer.hasInvalidDefaults()) {
                composer.skipToGroupEnd()
                defaultsDirty = dirty and 0x3f0000.inv()
            } else {
                defaultsDirty = dirty and 0x3f0000.inv()
                focusedThickness = 2.0f
                unfocusedThickness = 1.0f
            }
            composer.endDefaults()
            // Only the flags of the first four slots (mask 0x1ffe) are passed to the animator. It
            // returns a state whose current BorderSpec supplies the border width and brush.
            val border = BorderAnimator.animate(enabled, interactions, colors, focusedThickness, unfocusedThickness, composer, defaultsDirty and 0x1ffe).value as BorderSpec
            val width = border.width
            val brush = border.brush
            BoxLayout.box(BorderModifiers.border(EmptyModifier.INSTANCE, width, brush, shape), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restarter captures the thicknesses as they stand after the defaults step,
            // together with the original changed value, so a restart replays this call with the
            // same inputs.
            scope.updateBlock = ContainerBoxRestarter(this, enabled, interactions, colors, shape, focusedThickness, unfocusedThickness, changed)
        }
    }

    fun outlinedField(
        value: String?,
        innerTextField: Function2<*, *, *>?,
        enabled: Boolean,
        transformation: VisualTransform?,
        interactions: Interactions?,
        placeholder: ComposableSlot?,
        shape: OutlineShape?,
        colors: FieldColors?,
        contentPadding: Padding?,
        border: ComposableSlot?,
        composer: ComposerHandle,
        changed: Int
    ) {
        composer.startRestartGroup(1154925202)
        var dirty: Int
        // A parameter's change is only checked when the caller's changed bits leave its slot at
        // zero; otherwise the caller's flag is used as given.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(value)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(innerTextField)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedFlag(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedFlag(false)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(transformation)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(interactions)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedFlag(false)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedInstance(null)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(placeholder)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(null)) 536870912 else 268435456)
        }
        // Shape, colors and the trailing slots are tracked in a second flag word, because the
        // first word has no room left.
        val slotDirty = 0x36000 or (if (composer.changedInstance(null)) 4 else 2) or (if (!composer.changed(shape)) 16 else 32) or
                (if (composer.changed(colors)) 256 else 128) or 0x400
        // padding is set on every path: the default or the caller's value when the body runs, and
        // the caller's value when it is skipped. The restarter therefore always receives one.
        val padding: Padding?
        if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (0x12493 and slotDirty) != 74898)) {
            composer.startDefaults()
            val slotDefaults: Int
            if ((changed and 1) != 0 && !composer.hasInvalidDefaults()) {
                composer.skipToGroupEnd()
                slotDefaults = slotDirty and 0x1c00.inv()
                padding = contentPadding
            } else {
                // Without usable caller defaults, the outlined field gets 16 on every side.
                padding = Padding(16.0f, 16.0f, 16.0f, 16.0f)
                slotDefaults = slotDirty and 0x1c00.inv()
            }
            composer.endDefaults()
            val fieldKind = FieldKind.Outlined
            // The shifts and masks below regroup the flags in dirty and slotDefaults into the slot
            // positions that DecorationBox.render reads for its own parameter order, with the
            // constants 6 and 0x30000 filling fixed slots.
            val shiftedDirty = dirty shl 3
            val highDirty = dirty shr 9
            val shiftedSlots = slotDefaults shl 6
            // The outlined form passes a null label, a null icon and singleLine false, and hands
            // the border slot through.
            DecorationBox.render(
                fieldKind, value, innerTextField, transformation, null, placeholder, null, false, enabled, interactions,
                padding, shape, colors, border, composer,
                (shiftedDirty and 0x70) or 6 or (shiftedDirty and 0x380) or ((dirty shr 3) and 0x1c00) or (highDirty and 0xe000) or
                        (highDirty and 0x70000) or (highDirty and 0x380000) or ((slotDefaults shl 21) and 0x1c00000) or
                        ((dirty shl 15) and 0xe000000) or ((dirty shl 21) and 0x70000000),
                ((dirty shr 18) and 0xe) or ((dirty shr 12) and 0x70) or (shiftedSlots and 0x1c00) or (shiftedSlots and 0xe000) or 0x30000
            )
        } else {
            composer.skipToGroupEnd()
            padding = contentPadding
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restarter receives the resolved padding, not necessarily contentPadding.
            scope.updateBlock = OutlinedFieldRestarter(this, value, innerTextField, enabled, transformation, interactions, placeholder, shape, colors, padding, border, changed)
        }
    }

    fun filledField(
        value: String?,
        innerTextField: Function2<*, *, *>?,
        enabled: Boolean,
        singleLine: Boolean,
        transformation: VisualTransform?,
        interactions: Interactions?,
        label: ComposableSlot?,
        iconSlot: ComposableSlot?,
        shape: OutlineShape?,
        colors: FieldColors?,
        contentPadding: Padding?,
        composer: ComposerHandle,
        changed: Int
    ) {
        // The flags are built as in outlinedField, except that singleLine and label are tracked
        // where that method checks false and the placeholder.
        composer.startRestartGroup(2088762355)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(value)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(innerTextField)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedFlag(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedFlag(singleLine)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(transformation)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(interactions)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedFlag(false)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedInstance(label)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(null)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(null)) 536870912 else 268435456)
        }
        // Unlike outlinedField, the first slot of this word tracks iconSlot.
        val slotDirty = 0x6000 or (if (composer.changedInstance(iconSlot)) 4 else 2) or (if (!composer.changed(shape)) 16 else 32) or
                (if (composer.changed(colors)) 256 else 128) or 0x400
        val padding: Padding?
        if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (slotDirty and 0x2493) != 9362)) {
            composer.startDefaults()
            val slotDefaults: Int
            if ((changed and 1) != 0 && !composer.hasInvalidDefaults()) {
                composer.skipToGroupEnd()
                slotDefaults = slotDirty and 0x1c00.inv()
                padding = contentPadding
            } else {
                // A label needs extra room above the text.
                padding = if (label == null) Padding(16.0f, 16.0f, 16.0f, 16.0f) else Padding(16.0f, 20.0f, 16.0f, 10.0f)
                // slotDefaults clears the 0x1c00 slot in both branches, so that slot never reaches
                // render as changed.
                slotDefaults = slotDirty and 0x1c00.inv()
            }
            composer.endDefaults()
            val fieldKind = FieldKind.Filled
            val shiftedDirty = dirty shl 3
            val highDirty = dirty shr 9
            val shiftedSlots = slotDefaults shl 6
            // The filled form passes the label and icon but no placeholder or border slot.
            DecorationBox.render(
                fieldKind, value, innerTextField, transformation, label, null, iconSlot, singleLine, enabled, interactions,
                padding, shape, colors, null, composer,
                (shiftedDirty and 0x70) or 6 or (shiftedDirty and 0x380) or ((dirty shr 3) and 0x1c00) or (highDirty and 0xe000) or
                        (highDirty and 0x70000) or (highDirty and 0x380000) or ((slotDefaults shl 21) and 0x1c00000) or
                        ((dirty shl 15) and 0xe000000) or ((dirty shl 21) and 0x70000000),
                ((dirty shr 18) and 0xe) or 0x30000 or ((dirty shr 12) and 0x70) or (shiftedSlots and 0x1c00) or (shiftedSlots and 0xe000)
            )
        } else {
            composer.skipToGroupEnd()
            padding = contentPadding
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = FilledFieldRestarter(this, value, innerTextField, enabled, singleLine, transformation, interactions, label, iconSlot, shape, colors, padding, changed)
        }
    }

    suspend fun fetchWithLists(
        first: String?,
        second: String?,
        items: List<*>?,
        extras: ArrayList<*>?,
        others: List<*>?
    ): Any? {
        // Runs IoBlock on Dispatchers.IO and suspends until it finishes. The result must be an
        // Outcome, or the cast throws.
        val result = withContext(Dispatchers.IO, IoBlock(extras, first, second, others, items, null, 8))
        return (result as Outcome).value
    }

    suspend fun fetchWithList(key: String?, items: List<*>?): Any? {
        // Runs IoCall with the key and the list on Dispatchers.IO and unwraps the Outcome's value.
        val result = withContext(Dispatchers.IO, IoCall(key, items, null, 7))
        return (result as Outcome).value
    }

    override fun toString(): String {
        // Only kinds 18 and 19 have fixed names; any other kind uses Any.toString.
        return when (kind.toInt()) {
            18 -> "Empty"
            19 -> "ZeroCornerSize"
            else -> super.toString()
        }
    }

    suspend fun fetchWithPair(first: String?, second: String?): Any? {
        // The same IoCall path as fetchWithList, but with two strings as arguments.
        val result = withContext(Dispatchers.IO, IoCall(first, second, null, 8))
        return (result as Outcome).value
    }

    @Throws(ParseException::class)
    override fun readSessionConfig(stream: FileInputStream): Any {
        // Reads the whole stream, decodes it as UTF-8 and parses it as the JSON written by
        // writeSessionConfig.
        try {
            val json = Json.Default
            val bytes = StreamUtils.readBytes(stream)
            val text = String(bytes, Charsets.UTF_8)
            return json.decodeFromString(SessionConfig.Companion.serializer(), text)
        } catch (e: Exception) {
            // Any failure, whether in reading, decoding or parsing, is rethrown as one
            // ParseException that keeps the original as its cause.
            throw ParseException("Cannot parse session configs", e)
        }
    }

    override fun onSourceUpdate(source: EventSource?, update: SourceUpdate?) {
    }
}
