/*
 * Builds and renders a row of wallet filter chips in composable style, alongside standalone
 * helpers for messaging preferences, iterable searches, graphics-layer modifiers, a camera
 * capability check and list trimming. showWalletFilterChips turns its flags into a chip list,
 * resolves the selected index and a remembered selection handler, then calls showChipRow, which
 * remembers a coroutine scope and row content before handing them to a lazy row. Both composables
 * track argument changes in a dirty bit mask and register a restarter that reruns them with the
 * same arguments.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Log
import java.util.AbstractCollection
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.vo.WalletCategory

object WalletFilters {
    @JvmField
    var sharedInstance: SharedHolder? = null

    // Row of wallet filter chips. The `dirty` bits record which arguments changed since the last
    // composition; each bit of `defaults` marks an argument left at its default value.
    @JvmStatic
    fun showWalletFilterChips(
        selectedKey: String?,
        showAll: Boolean,
        showImport: Boolean,
        showWatch: Boolean,
        showMixinSafe: Boolean,
        showClassic: Boolean,
        highlightMixinSafe: Boolean,
        callback: Function1<*, *>,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ) {
        var includeAll = showAll
        var includeClassic = showClassic
        var highlight = highlightMixinSafe
        composer.startRestartGroup(-1333523603)
        // Each argument owns a 3-bit slot in dirty above bit 0: selectedKey uses 4 for changed and
        // 2 for unchanged, the next argument 32/16, then 256/128, each slot three bits higher.
        var dirty = (if (composer.changed(selectedKey)) 4 else 2) or changed
        val allDefaulted = defaults and 2
        // A defaulted argument sets both bits of its slot (0x30 here) instead of asking the
        // composer.
        dirty = if (allDefaulted != 0) {
            dirty or 0x30
        } else {
            dirty or (if (composer.changedBoolean(includeAll)) 32 else 16)
        }
        // The composer is consulted only when the caller's changed mask leaves this slot empty.
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedBoolean(showImport)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedBoolean(showWatch)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(showMixinSafe)) 16384 else 8192)
        }
        val classicDefaulted = defaults and 0x20
        dirty = if (classicDefaulted != 0) {
            dirty or 0x30000
        } else {
            dirty or (if (composer.changedBoolean(includeClassic)) 131072 else 65536)
        }
        val highlightDefaulted = defaults and 0x40
        dirty = if (highlightDefaulted != 0) {
            dirty or 0x180000
        } else {
            dirty or (if (composer.changedBoolean(highlight)) 1048576 else 524288)
        }
        dirty = dirty or (if (composer.changedInstance(callback)) 8388608 else 4194304)
        // Mask 0x492493 keeps bit 0 and the low bit of every slot. If all eight slots report
        // unchanged and bit 0 is clear, the masked value equals 0x492492 and the comparison is
        // false; any slot reporting changed clears its low bit and makes it true.
        if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
            // Defaults are resolved only when the body runs: All and Classic chips appear by
            // default and the Mixin Safe highlight is off.
            if (allDefaulted != 0) {
                includeAll = true
            }
            if (classicDefaulted != 0) {
                includeClassic = true
            }
            if (highlightDefaulted != 0) {
                highlight = false
            }
            val chips = ArrayList<FilterChip>()
            // Chips are added in a fixed order, All (null key), Classic, Import, Watch, Mixin
            // Safe, and only the Mixin Safe chip takes the highlight flag.
            if (includeAll) chips.add(FilterChip(null, 2132017206, false))
            if (includeClassic) chips.add(FilterChip(WalletCategory.CLASSIC.value, 2132018380, false))
            if (showImport) chips.add(FilterChip("import", 2132018381, false))
            if (showWatch) chips.add(FilterChip("watch", 2132018387, false))
            if (showMixinSafe) chips.add(FilterChip(WalletCategory.MIXIN_SAFE.value, 2132018386, highlight))
            // Falls back to index 0 when no chip has selectedKey. With includeAll false and
            // selectedKey null nothing matches, so the first remaining chip is selected; with
            // includeAll true a null key selects All.
            val selectedIndex = chips.indexOfFirst { it.key == selectedKey }.takeIf { it >= 0 } ?: 0
            // The selection handler is rebuilt when the chip list instance changed or the callback
            // slot (bits 22 to 24) equals 8388608, its changed value; otherwise the remembered
            // handler is reused.
            val invalid = composer.changedInstance(chips) or ((dirty and 0x1c00000) == 8388608)
            var onSelect = composer.rememberedValue()
            if (invalid || onSelect === SlotMarkers.EMPTY) {
                onSelect = ChipSelectHandler(chips, callback, 21.toByte())
                composer.updateRememberedValue(onSelect)
            }
            showChipRow(chips, selectedIndex, onSelect as Function1<*, *>, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // The restarter gets the resolved flag values with the original changed and defaults
            // masks, so a restart recomposes with the same inputs.
            restartScope.block = WalletFilterChipsRestarter(
                selectedKey,
                includeAll,
                showImport,
                showWatch,
                showMixinSafe,
                includeClassic,
                highlight,
                callback,
                changed,
                defaults,
            )
        }
    }

    @JvmStatic
    fun showChipRow(
        chips: ArrayList<FilterChip>,
        selectedIndex: Int,
        onSelect: Function1<*, *>,
        composer: UiComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1324320718)
        // Same layout as above for three arguments: chips 4/2, selectedIndex 32/16, onSelect
        // 256/128, merged with the caller's bits.
        val dirty = changed or
            (if (composer.changed(chips)) 4 else 2) or
            (if (composer.changedInt(selectedIndex)) 32 else 16) or
            (if (composer.changedInstance(onSelect)) 256 else 128)
        // 0x93 keeps bit 0 and each slot's low bit; 146 is the all-unchanged pattern, so any
        // changed argument forces the body.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val scrollState = ListScrollStates.rememberState(0, 3, composer)
            var rememberedScope = composer.rememberedValue()
            val empty = SlotMarkers.EMPTY
            // The coroutine scope is created only on the first composition and reused from then
            // on.
            if (rememberedScope === empty) {
                rememberedScope = CompositionScopes.createCoroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(rememberedScope)
            }
            val coroutineScope = rememberedScope as CoroutineScope
            val modifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 0.0f, 4.0f, 1)
            val arrangement = SpacedArrangement(8.0f, true, AlignmentLambda(10.toByte()))
            // Content is rebuilt when any argument slot holds exactly its changed value (4, 32 or
            // 256) or when the scroll state or scope instance differs; otherwise the remembered
            // content is reused.
            val invalid = ((dirty and 0xe) == 4) or
                ((dirty and 0x70) == 32) or
                ((dirty and 0x380) == 256) or
                composer.changed(scrollState) or
                composer.changedInstance(coroutineScope)
            var content = composer.rememberedValue()
            if (invalid || content === empty) {
                content = ChipRowContent(chips, selectedIndex, onSelect, scrollState, coroutineScope)
                composer.updateRememberedValue(content)
            }
            SharedFunctions.lazyRow(
                modifier,
                scrollState,
                null,
                arrangement,
                null,
                null,
                false,
                null,
                content as Function1<*, *>,
                composer,
                24582,
                492,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = ChipRowRestarter(16.toByte(), selectedIndex, changed, chips, onSelect)
        }
    }

    @JvmStatic
    fun getMessagingPrefs(context: Context): SharedPreferences {
        // Falls back to the given context when it has no application context, so the preferences
        // are opened either way.
        var appContext = context.applicationContext
        if (appContext == null) {
            appContext = context
        }
        return appContext.getSharedPreferences("com.google.firebase.messaging", 0)
    }

    @JvmStatic
    fun <T> anyMatch(
        iterable: Iterable<T>,
        predicate: ElementPredicate<T>,
    ): Boolean {
        // The iterator is obtained before the predicate is checked for null. The loop stops at the
        // first match, and an empty iterable yields false.
        val iterator = iterable.iterator()
        Checks.checkNotNull(predicate, "predicate")
        for (item in iterator) {
            if (predicate.apply(item)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun firstOrDefault(
        collection: AbstractCollection<*>,
        default: Any?,
    ): Any? {
        // Returns the first element in iteration order, which may itself be null, or default when
        // the collection is empty.
        val iterator = collection.iterator()
        return if (iterator.hasNext()) {
            iterator.next()
        } else {
            default
        }
    }

    @JvmStatic
    fun applyModifier(observer: UiModifier, fn: Function1<*, *>): UiModifier {
        // Appends a BlockGraphicsLayer wrapping fn to the end of the modifier chain.
        return observer.then(BlockGraphicsLayer(fn))
    }

    @JvmStatic
    fun graphicsLayerModifier(
        observer: UiModifier,
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        rotationZ: Float,
        transformOrigin: Long,
        shape: LayerShape?,
        clip: Boolean,
        ambientShadowColor: Long,
        spotShadowColor: Long,
        defaults: Int,
    ): UiModifier {
        // Each bit of `defaults` marks an argument that takes its default value.
        val resolvedScaleX = if ((defaults and 1) != 0) 1.0f else scaleX
        val resolvedScaleY = if ((defaults and 2) != 0) 1.0f else scaleY
        val resolvedAlpha = if ((defaults and 4) != 0) 1.0f else alpha
        val resolvedRotationZ = if ((defaults and 0x100) != 0) 0.0f else rotationZ
        val resolvedOrigin = if ((defaults and 0x400) != 0) TransformOrigins.CENTER else transformOrigin
        val resolvedShape = if ((defaults and 0x800) != 0) LayerShapes.RECTANGLE else shape
        val resolvedClip = if ((defaults and 0x1000) != 0) false else clip
        val resolvedAmbient = if ((defaults and 0x4000) != 0) ShadowColors.DEFAULT else ambientShadowColor
        val resolvedSpot = if ((defaults and 0x8000) != 0) ShadowColors.DEFAULT else spotShadowColor
        val compositingMode = CompositingMode.DEFAULT
        // Each defaults bit position is the index of the matching GraphicsLayerSpec argument: bit
        // 0 scaleX, bit 10 (0x400) transformOrigin, bit 15 (0x8000) spotShadowColor; the skipped
        // bits belong to arguments this method always fixes, such as the five zeros and 8.0f.
        return observer.then(
            GraphicsLayerSpec(
                resolvedScaleX,
                resolvedScaleY,
                resolvedAlpha,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                resolvedRotationZ,
                8.0f,
                resolvedOrigin,
                resolvedShape,
                resolvedClip,
                null,
                resolvedAmbient,
                resolvedSpot,
                0,
                3,
                null,
                compositingMode,
            ),
        )
    }

    @JvmStatic
    @Throws(CameraMetadataException::class)
    fun isBackwardCompatible(
        thisCaptureSoftwareMetaData: CameraSource,
        cameraId: String,
    ): Boolean {
        // Under Robolectric the metadata lookup is skipped and true is returned, with a debug log
        // when the CXCP tag allows level 3.
        if ("robolectric" == Build.FINGERPRINT) {
            if (LogFilter.isLoggable(3, "CXCP")) {
                Log.d("CXCP", "isBackwardCompatible method returns true because robolectric build detected.")
            }
            return true
        }
        try {
            CameraIds.validate(cameraId)
            val cameraMetadata = CameraSource.getMetadata(thisCaptureSoftwareMetaData, cameraId)
            val key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES
            // Missing capability data yields false; otherwise the result is true only if the array
            // contains 0, REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE in camera2.
            val availableCapabilities = (cameraMetadata as CameraPropertiesImpl).get(key) as IntArray?
            if (availableCapabilities != null) {
                return availableCapabilities.contains(0)
            }
            return false
        } catch (exception: CameraAccessException) {
            if (LogFilter.isLoggable(6, "CXCP")) {
                Log.e("CXCP", "Error while accessing metadata for cameraID: $cameraId", exception)
            }
            throw CameraMetadataException(exception)
        }
    }

    @JvmStatic
    fun lastElement(iterable: Iterable<*>): Any? {
        // A list is answered by its last index; an empty list goes through Failures.noSuchElement
        // and then null.
        if (iterable is List<*>) {
            val list = iterable
            return if (list.isEmpty()) {
                Failures.noSuchElement()
                null
            } else {
                list[list.size - 1]
            }
        }
        // Other iterables are walked to the end, and next is called before any hasNext check, so
        // an empty one fails inside the iterator.
        val iterator = iterable.iterator()
        var last: Any?
        do {
            last = iterator.next()
        } while (iterator.hasNext())
        return last
    }

    @JvmStatic
    fun removeMatchingInRange(
        matchingElements: MutableList<Any?>,
        matchingPredicate: ElementPredicate<Any?>,
        start: Int,
        end: Int,
    ) {
        // Walks from the tail down to end + 1, removing elements the predicate matches; going
        // backwards keeps the indices still to visit valid.
        for (i in matchingElements.size - 1 downTo end + 1) {
            if (matchingPredicate.apply(matchingElements[i])) {
                matchingElements.removeAt(i)
            }
        }
        // Then removes every element from end - 1 down to start without testing. With size 10,
        // start 2 and end 5, indices 9 to 6 are tested, indices 4, 3 and 2 are removed, and index
        // 5 is left as is.
        for (i in end - 1 downTo start) {
            matchingElements.removeAt(i)
        }
    }
}
