/*
 * Gathers many unrelated helpers in one class that implements several interfaces; the byte tag
 * changes only toString. Instance methods rebuild registrar components, fetch message info by
 * reflection, log under the "FirebaseCrashlytics" tag behind a level gate, read window bounds by
 * reflection with a fallback, and lazily create a shared store. The companion holds preset tagged
 * instances and static builders: big integers from strings and primitives, value objects from
 * Kotlin primitives and primitive arrays, conversation argument bundles, the call-activity launch
 * and type wrapping. getStore shares SharedStore.instance across all callers, and the companion's
 * companionTarget is a public mutable field.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDescriptor2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.webkit.WebView
import com.google.firebase.components.ComponentRegistrar
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import kotlin.jvm.internal.Intrinsics
import one.mixin.android.ui.call.CallActivity
import one.mixin.android.ui.conversation.ConversationFragment
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * The tag is the only per-instance field, and among the members here only toString reads it, so
 * tagged instances otherwise behave alike.
 */
open class CommonHelper(@JvmField val tag: Byte) : ExtensionProvider, MessageFactory,
    DiffCallbackContract, TypeAdapter, ServiceLocator, ComponentRegistrarProvider,
    OptionsProvider2, ResultCollector, Handler3 {
    /**
     * Rebuilds the registrar's component list in the same order and size. A component with a
     * non-null name is copied with its factory replaced by a ComponentFactoryWrapper holding the
     * name, the original component and 3, and its boolean flag turned into 1 or 0. An unnamed
     * component is passed through unchanged. The cast on the next line is unchecked, so a list
     * holding other element types fails only when an element is read as RegistrarComponent.
     */
    final override fun getComponents(registrar: ComponentRegistrar): List<Any> {
        val components = registrar.getComponents() as List<RegistrarComponent>

        val transformed: MutableList<Any> = ArrayList()
        for (component in components) {
            val name: String? = component.name
            // named components get their factory wrapped together with the name
            val resultComponent: RegistrarComponent = if (name != null) {
                val factory = ComponentFactoryWrapper(name, component, 3)
                RegistrarComponent(
                    name, component.interfaces, component.dependencies,
                    component.mode, if (component.flag) 1 else 0,
                    factory, component.events
                )
            } else {
                component
            }
            transformed.add(resultComponent)
        }
        return transformed
    }

    /**
     * Returns false for any pair, including two nulls or the same object, so no item is ever
     * matched to an earlier one.
     */
    final override fun areItemsTheSame(first: Any?, second: Any?): Boolean {
        return false
    }

    /**
     * Hands back the binding stored under QueryConstants.KEY only when it is present and not an
     * EmptyBinding; a missing or empty binding gives null. A stored value of another type makes
     * the cast throw ClassCastException.
     */
    final override fun getTypedValue(source: OptionSource): Any? {
        val meta = source.valueFor(QueryConstants.KEY) as CbcBinding?
        return if (meta != null && meta !is EmptyBinding) meta else null
    }

    open fun emptyList(): List<Any> {
        val result = Collections.emptyList<Any>()
        return result
    }

    open fun wrapSingle(attributeList: AttributeNode): List<Any> {
        return listOf(NodeWrapper(attributeList))
    }

    /**
     * Only subclasses of GeneratedMessageBase3 are served; others are reported through
     * Logger2.fail and give null. For a match, the class's default instance answers
     * invokeMethod(3, null), and the result is cast to RawMessageInfo4. Any exception from the
     * lookup, the call or the cast is reported through Allocator.fail and also gives null, so
     * callers must handle null. hasService applies the same subclass check.
     */
    final override fun getService(key: Class<*>): RawMessageInfo4? {
        if (!GeneratedMessageBase3::class.java.isAssignableFrom(key)) {
            Logger2.fail("Unsupported message type: ${key.name}")
            return null
        }
        try {
            val instance = GeneratedMessageBase3.defaultInstanceOf(key.asSubclass(GeneratedMessageBase3::class.java))
            val result = instance.invokeMethod(3, null)
            return result as RawMessageInfo4
        } catch (exception: Exception) {
            Allocator.fail("Unable to get message info for ${key.name}", exception)
            return null
        }
    }

    final override fun hasService(type: Class<*>?): Boolean {
        return GeneratedMessageBase3::class.java.isAssignableFrom(type)
    }

    /**
     * Throws UnsupportedOperationException on every call. getWebkitToCompatConverter and
     * getStatics do the same, so none of the three ever returns a boundary object.
     */
    final override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily"
        )
    }

    /**
     * Identity: returns the argument itself, null included.
     */
    final override fun transform(value: Any?): Any? {
        return value
    }

    /**
     * The result depends only on the holder's annotations: true when AnnotationNames.MARKER is
     * absent.
     */
    final override fun lacksAnnotation(
        descriptor: ClassDescriptor2,
        holder: AnnotationHolder
    ): Boolean {
        val annotations = holder.getAnnotations()
        return !annotations.hasAnnotation(AnnotationNames.MARKER)
    }

    /**
     * Returns the same shared zero-length array on each call; it has no elements a caller could
     * change.
     */
    final override fun getEmptyStrings(): Array<String> {
        val emptyArray: Array<String> = EMPTY_STRINGS
        return emptyArray
    }

    final override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily"
        )
    }

    final override fun getStatics(): StaticsBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily"
        )
    }

    /**
     * Level 3 is Log.DEBUG, below the always-on threshold in isLoggable, so output depends on the
     * system's Log.isLoggable setting for the tag.
     */
    fun logDebug(message: String?) {
        if (!isLoggable(3)) return
        Log.d("FirebaseCrashlytics", message, null as Throwable?)
    }

    /**
     * Level 2 is Log.VERBOSE and is gated the same way as debug.
     */
    fun logVerbose(message: String?) {
        if (!isLoggable(2)) return
        Log.v("FirebaseCrashlytics", message, null as Throwable?)
    }

    /**
     * Level 5 is Log.WARN, which isLoggable passes without asking Log, so warnings are always
     * written, with the exception's stack trace when one is given.
     */
    fun logWarning(message: String?, exception: Exception?) {
        if (!isLoggable(5)) return
        Log.w("FirebaseCrashlytics", message, exception)
    }

    final override fun onBind(items: ClearableItems) {
        items.clear()
    }

    /**
     * Only tag 27 gets a fixed name; every other tag falls back to Object's default class-and-hash
     * string.
     */
    final override fun toString(): String {
        when (tag) {
            27 -> return "IdentityFunction"
            else -> return super.toString()
        }
    }

    /**
     * Copies the bounds into a new Rect, so the caller can change the result without touching the
     * configuration's own object.
     */
    final override fun getWindowBounds(activity: Activity): Rect {
        val rawBounds = Rect()
        var displayConfig = activity.resources.configuration
        // reads the hidden windowConfiguration bounds, falling back when reflection fails
        try {
            val configClass = Configuration::class.java
            val windowConfigField = configClass.getDeclaredField("windowConfiguration")
            windowConfigField.setAccessible(true)
            val windowConfig = windowConfigField.get(displayConfig)
            val getBounds = windowConfig.javaClass.getDeclaredMethod("getBounds")
            val bounds = getBounds.invoke(windowConfig)
            rawBounds.set(bounds as Rect)
            return rawBounds
        } catch (e: Exception) {
            // Only these four reflection failures fall back. Any other exception, such as a
            // NullPointerException from a null windowConfiguration or a ClassCastException from a
            // non-Rect result, is rethrown unchanged.
            if (e !is NoSuchFieldException && e !is NoSuchMethodException && e !is IllegalAccessException && e !is InvocationTargetException) {
                throw e
            }
            Log.w(LogTags.TAG, e)
            // After the failure is logged as a warning, the bounds come from the shared
            // boundsCalculator instead.
            return ReportUtils.boundsCalculator.getSafeAreaRect(activity)
        }
    }

    /**
     * Levels 4 and above (Log.INFO, WARN, ERROR, ASSERT) pass without asking Log; lower levels
     * defer to Log.isLoggable for the tag. Example: level 5 gives true at once, while level 3
     * gives whatever the system setting for the tag says.
     */
    fun isLoggable(level: Int): Boolean {
        if (4 <= level) {
            return true
        }
        val isLoggable = Log.isLoggable("FirebaseCrashlytics", level)
        return isLoggable
    }

    /**
     * Double-checked lazy creation. The unlocked read serves the common case, and the second read
     * inside synchronized(this) keeps two callers that lock the same helper from both building a
     * store. Once the instance is set, it is returned from then on. requireNonNull makes a null
     * from ContextHelper.resolve throw NullPointerException instead of building a store from null.
     */
    fun getStore(context: Context): SharedStore {
        val current = SharedStore.instance
        if (current == null) {
            val created = synchronized(this) {
                var store = SharedStore.instance
                if (store == null) {
                    store = SharedStore(Objects.requireNonNull(ContextHelper.resolve(context)))
                    SharedStore.instance = store
                }
                store
            }
            return created
        }
        return current
    }

    companion object {
        /**
         * Starts as null; as a public mutable field, any code may replace it.
         */
        @JvmField
        var companionTarget: CommonHelper? = null
        @JvmField
        val tagOne = CommonHelper(tag = 1)
        @JvmField
        val tagThree = CommonHelper(tag = 3)
        @JvmField
        val EMPTY_STRINGS = arrayOf<String>()
        @JvmField
        val tagFive = CommonHelper(tag = 5)
        @JvmField
        val tagSix = CommonHelper(tag = 6)
        @JvmField
        val tagSeven = CommonHelper(tag = 7)
        @JvmField
        val kindZero = KindValue(0)
        @JvmField
        val kindOne = KindValue(1)
        @JvmField
        val kindTwo = KindValue(2)
        @JvmField
        val kindThree = KindValue(3)
        @JvmField
        val tagNine = CommonHelper(tag = 9)
        @JvmField
        val unitOne = UnitValue(1)
        @JvmField
        val tagEleven = CommonHelper(tag = 11)

        /**
         * Accepts bases 2 to 36 inclusive and rejects any other base before looking at the string.
         * A string containing '.' takes the decimal path. Any other string is split into an
         * optional sign and digits, whose magnitude MapOptions.parseMagnitude builds. The string
         * must be non-empty, since its first character is read directly.
         */
        @JvmStatic
        fun parseBigInteger(base: Int, source: String): BigIntegerValue? {
            if (base < 2 || base > 36) {
                throw NumberFormatException("Unsupported base: $base. Supported base range is from 2 to 36")
            }
            if (source.contains('.', false)) {
                val decimalZero = BigDecimalValue.ZERO
                val decimalSource = ReportUtils.parseDecimal(source)
                // Despite its name, this holds the decimal's exponent, which decides how the
                // comparison value is built.
                val sign = decimalSource.exponent
                // With a negative exponent, the comparison value is a constant chosen by the
                // significand's sign ordinal: zero for ordinals 0 and 2, and negated ONE for
                // ordinal 1. Any other ordinal goes to UnreachableCheck and yields null.
                val result = if (sign < 0L) {
                    when (NullChecks.ordinal(decimalSource.significand.sign)) {
                        0 -> {
                            decimalZero
                        }
                        1 -> {
                            val neg = BigDecimalValue.ONE
                            BigDecimalValue(neg.significand.negate(), neg.exponent, neg.decimalMode)
                        }
                        2 -> {
                            decimalZero
                        }
                        else -> {
                            UnreachableCheck.fail()
                            return null
                        }
                    }
                } else {
                    // Otherwise the decimal is rebuilt from its own significand and exponent under
                    // a MathContextValue whose third argument is exponent + 1.
                    val roundCtx = MathContextValue(
                        1,
                        4,
                        sign + 1
                    )
                    ReportUtils.createDecimal(decimalSource.significand, decimalSource.exponent, roundCtx)
                }
                // The difference between the parsed decimal and the comparison value decides the
                // outcome. Only a difference above zero throws; every other case returns the
                // decimal's own toBigInteger().
                val cmp = decimalSource.subtract(result, decimalSource.contextFor(result))
                val compareResult = cmp.compareTo(0)
                if (compareResult > 0) {
                    throw NumberFormatException("Supplied string is decimal, which cannot be converted to BigInteger without precision loss.")
                }
                return decimalSource.toBigInteger()
            }
            val firstChar = source[0]
            if (firstChar != '-' && firstChar != '+') {
                // Only the exact string "0" takes this shortcut; "00" still goes through
                // parseMagnitude with sign 1.
                if (source.length == 1 && firstChar == '0') {
                    return BigIntegerValue.ZERO
                }
                val bytes = MapOptions.parseMagnitude(base, source)
                return BigIntegerValue(bytes, 1)
            }
            // A lone "-" or "+" has no digits and is rejected.
            if (source.length == 1) {
                throw NumberFormatException("Invalid big integer: ".plus(source))
            }
            // sign codes: 1 positive, 2 negative
            val signFlag = if (source[0] == '-') 2 else 1
            // Signed zero, "-0" or "+0", becomes plain ZERO, so these two strings never build a
            // negative zero.
            if (source.length == 2 && source[1] == '0') {
                return BigIntegerValue.ZERO
            }
            // Example: "-ff" in base 16 gives sign flag 2 and passes "ff" to parseMagnitude.
            val unsignedPart = source.substring(1, source.length)
            val parsedBytes = MapOptions.parseMagnitude(base, unsignedPart)
            return BigIntegerValue(parsedBytes, signFlag)
        }

        /**
         * The only rejected case is both ids null, which reports "lose data" through Logger2.fail
         * and returns null. Otherwise conversation_id, recipient_id and
         * initial_position_message_id are always written, even as null strings, and
         * transcript_data is always an explicit null. key_word, start_param and
         * initial_unread_count are written only when given, so a reader using getInt gets its own
         * default when the count is absent.
         */
        @JvmStatic
        fun buildConversationArgs(
            conversationId: String?,
            recipientId: String?,
            keyword: String?,
            unreadCount: Int?,
            initialPositionMessageId: String?,
            startParam: String?
        ): Bundle? {
            val bundle = Bundle()
            if (conversationId == null && recipientId == null) {
                Logger2.fail("lose data")
                return null
            }
            if (keyword != null) {
                bundle.putString("key_word", keyword)
            }
            bundle.putString("conversation_id", conversationId)
            bundle.putString("recipient_id", recipientId)
            bundle.putString("initial_position_message_id", initialPositionMessageId)
            bundle.putParcelable("transcript_data", null as Parcelable?)
            if (startParam != null) {
                bundle.putString("start_param", startParam)
            }
            if (unreadCount != null) {
                bundle.putInt("initial_unread_count", unreadCount.toInt())
            }
            return bundle
        }

        /**
         * Forwards to buildConversationArgs with no unread count and no start parameter, so those
         * two keys are never set; helper and flags do not reach the bundle.
         */
        @JvmStatic
        fun newConversationArgs(
            helper: CommonHelper,
            conversationId: String?,
            recipientId: String?,
            keyword: String?,
            initialPositionMessageId: String?,
            flags: Int
        ): Bundle? {
            return buildConversationArgs(
                conversationId, recipientId, keyword, null as Int?, initialPositionMessageId, null as String?
            )
        }

        /**
         * 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity context start the
         * activity. 32768 is FLAG_ACTIVITY_CLEAR_TASK, which clears that task before CallActivity
         * starts. extra_join carries the join argument.
         */
        @JvmStatic
        fun startCallActivity(join: Boolean, context: Context) {
            val intent = Intent(context, CallActivity::class.java)
            intent.addFlags(268435456)
            intent.addFlags(32768)
            intent.putExtra("extra_join", join)
            context.startActivity(intent)
        }

        /**
         * Each element is converted by toValue with a null context, whatever context this call
         * got. Elements it maps to null are dropped, so the result can be shorter than items. The
         * given context only chooses the list type: with a context, a TypedListValue with the
         * provider's array type for elementType; without one, a ListValue with ArityFunction(12,
         * elementType).
         */
        @JvmStatic
        fun listToArrayValue(items: List<Any?>, context: ValueContext?, elementType: PrimitiveKind): ListValue {
            val converted = items.toList().mapNotNull { item ->
                toValue(item, null)
            }
            return if (context != null) {
                TypedListValue(converted, context.typeProvider.arrayTypeFor(elementType))
            } else {
                ListValue(converted, ArityFunction(12, elementType))
            }
        }

        @Suppress("IMPLICIT_CAST_TO_ANY")
        @JvmStatic
        fun toValue(input: Any?, context: ValueContext?): CommonValue? {
            return when (input) {
                is Byte -> ByteConstantExpression(input)
                is Short -> ShortValue(input)
                is Int -> IntValue(input)
                is Long -> LongValue(input)
                is Char -> CharValue(input)
                is Float -> FloatValue(input)
                is Double -> FloatValue(input)
                is Boolean -> FloatValue(input)
                is String -> QuotedLiteral(input)
                is ByteArray -> listToArrayValue(items = ByteArrayFormatter.toByteList(input), context = context, elementType = PrimitiveKind.BYTE)
                is ShortArray -> listToArrayValue(
                    items = when (input.size) {
                        // Short, char and double arrays build their list inline: the shared EMPTY
                        // for no elements, a one-element list for one, and toList() otherwise. The
                        // other array kinds use ByteArrayFormatter.
                        0 -> EmptyListHolder.EMPTY
                        1 -> listOf(input[0])
                        else -> input.toList()
                    },
                    context = context, elementType = PrimitiveKind.SHORT
                )
                is IntArray -> listToArrayValue(items = ByteArrayFormatter.toIntList(input), context = context, elementType = PrimitiveKind.INT)
                is LongArray -> listToArrayValue(items = ByteArrayFormatter.toLongList(input), context = context, elementType = PrimitiveKind.LONG)
                is CharArray -> listToArrayValue(
                    items = when (input.size) {
                        0 -> EmptyListHolder.EMPTY
                        1 -> listOf(input[0])
                        else -> input.toList()
                    },
                    context = context, elementType = PrimitiveKind.CHAR
                )
                is FloatArray -> listToArrayValue(items = ByteArrayFormatter.toFloatList(input), context = context, elementType = PrimitiveKind.FLOAT)
                is DoubleArray -> listToArrayValue(
                    items = when (input.size) {
                        0 -> EmptyListHolder.EMPTY
                        1 -> listOf(input[0])
                        else -> input.toList()
                    },
                    context = context, elementType = PrimitiveKind.DOUBLE
                )
                is BooleanArray -> listToArrayValue(items = ByteArrayFormatter.toBooleanList(input), context = context, elementType = PrimitiveKind.BOOLEAN)
                null -> BooleanValue(null)
                else -> null
            }
        }

        @JvmStatic
        fun fromByte(negated: Byte): BigIntegerValue {
            // The byte is widened to Long before abs, so even Byte.MIN_VALUE gives a positive
            // magnitude, 128, in one word.
            val mag = Math.abs(negated.toLong())
            val magnitude = longArrayOf(mag)
            // sign codes: 1 positive, 2 negative, 3 zero
            val sign = when {
                negated < 0 -> 2
                negated > 0 -> 1
                else -> 3
            }
            return BigIntegerValue(magnitude, sign)
        }

        @JvmStatic
        fun fromInt(negated: Int): BigIntegerValue {
            // Widening first also covers Int.MIN_VALUE: -2147483648 gives magnitude 2147483648
            // with sign 2.
            val mag = Math.abs(negated.toLong())
            val magnitude = longArrayOf(mag)
            val sign = when {
                negated < 0 -> 2
                negated > 0 -> 1
                else -> 3
            }
            return BigIntegerValue(magnitude, sign)
        }

        @JvmStatic
        fun fromLong(negated: Long): BigIntegerValue {
            val magnitude: LongArray
            // abs(Long.MIN_VALUE) overflows back to itself, so 2^63 is written directly as two
            // 63-bit words, 0 low and 1 high, matching fromUnsignedLong's layout.
            if (negated == Long.MIN_VALUE) {
                magnitude = longArrayOf(0, 1)
            } else {
                val mag = Math.abs(negated)
                // Every other abs result is below 2^63, so the mask leaves it unchanged; example:
                // -7 gives [7] with sign 2.
                magnitude = longArrayOf(mag and Long.MAX_VALUE)
            }
            val sign = when {
                negated < 0L -> 2
                negated > 0L -> 1
                else -> 3
            }
            return BigIntegerValue(magnitude, sign)
        }

        @JvmStatic
        fun fromShort(negated: Short): BigIntegerValue {
            // Same widening as fromByte; -32768 gives magnitude 32768 with sign 2.
            val mag = Math.abs(negated.toLong())
            val magnitude = longArrayOf(mag)
            val sign = when {
                negated < 0 -> 2
                negated > 0 -> 1
                else -> 3
            }
            return BigIntegerValue(magnitude, sign)
        }

        /**
         * Reads the bits as unsigned and always uses sign 1, zero included, whereas fromLong gives
         * zero sign 3.
         */
        @JvmStatic
        fun fromUnsignedLong(unsignedValue: Long): BigIntegerValue {
            // a set top bit spills into a second 63-bit word
            val magnitude = if ((unsignedValue and Long.MIN_VALUE) != 0L) {
                // Example: -1L, with all 64 bits set, gives [Long.MAX_VALUE, 1], that is 2^63 - 1
                // plus one unit of 2^63.
                longArrayOf(unsignedValue and Long.MAX_VALUE, 1)
            } else {
                longArrayOf(unsignedValue)
            }
            return BigIntegerValue(magnitude, 1)
        }

        /**
         * An existing WrappedType is returned unchanged. Otherwise only a type whose declaration
         * is TypeChecker2, or a SimpleTypeImpl, can be converted; every other type gives null.
         */
        @JvmStatic
        fun wrapIfEligible(type: ClassDescriptorRef, flag: Boolean): WrappedType? {
            if (type is WrappedType) return type
            type.typeConstructor()
            when {
                type.typeConstructor().declaration() is TypeChecker2 ||
                    type is SimpleTypeImpl -> {
                    val classDescriptor = type.typeConstructor().declaration()
                    val classSymbol: ClassSymbol? = if (classDescriptor is ClassSymbol) classDescriptor else null
                    // A declaration that is not a ClassSymbol, or a marked ClassSymbol, needs a
                    // check. With flag set and a TypeChecker2 declaration,
                    // TypeWrapperChecks.canWrap decides; otherwise the type converts only when
                    // TypeCheckUtils.matches fails for its simple type. An unmarked ClassSymbol
                    // converts without any check.
                    val shouldConvert = if (classSymbol == null || classSymbol.isMarked) {
                        if (flag && type.typeConstructor().declaration() is TypeChecker2) {
                            TypeWrapperChecks.canWrap(type)
                        } else {
                            !TypeCheckUtils.matches(
                                TypeCheckerContexts.create(false, null, 24),
                                TypeBuilder.simpleTypeOf(type),
                                TypeParam.DEFAULT
                            )
                        }
                    } else {
                        true
                    }
                    if (shouldConvert) {
                        if (type is FlexibleTypeRef) {
                            Intrinsics.b(type.lower.typeConstructor(), type.upper.typeConstructor())
                        }
                        // The wrapped value is the non-nullable form of the simple type, and flag
                        // is kept on the WrappedType.
                        val descriptor = TypeBuilder.simpleTypeOf(type)
                        val value = descriptor.withNullability(false)
                        return WrappedType(value, flag)
                    }
                }
            }
            return null
        }

        /**
         * Builds a new fragment on each call and passes args to it through X0 before returning it.
         */
        @JvmStatic
        fun newConversationFragment(args: Bundle): ConversationFragment {
            val fragment = ConversationFragment()
            fragment.X0(args)
            return fragment
        }
    }
}
