/*
 * Collects unrelated helpers behind one class. The instance methods satisfy several interfaces,
 * mostly with fixed or empty answers, plus a window-area calculation and a view disposal hook. The
 * numeric path turns a Double, Float or Int into a BigDecimalValue made of digits plus the
 * exponent of the leading digit, and roundWithContext cuts such digits to a precision under a
 * rounding mode chosen through mergeMathContext. Crash reports are built either from live state or
 * by splitting a file name on underscores. parseUnknownField reads protobuf-style tags into an
 * UnknownFieldSet, recursing for groups, and getUnknownFields gives each message its own writable
 * set.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDescriptor2

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Display
import android.view.Window
import com.bugsnag.android.ErrorType
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.UUID

/**
 * Has no fields of its own, so every instance behaves the same way. The canHandle, resolveFile,
 * write, lock and unlock overrides return fixed values or do nothing.
 */
class ReportUtils : ExtensionProvider, Lockable, ClassFilter2, TypeAdapter, DisposableFactory, GeometryProvider, FileResolver {
    /**
     * An attached view is tied to the lifecycle owner found from its view tree. A view not yet
     * attached gets an attach-state listener, and the returned action works through the holder
     * whose disposer refers to that listener. Without a lifecycle owner the method logs a warning,
     * reports the error and returns null, so callers must accept a null result.
     */
    override fun disposeWhenDetached(view: AttachableView): Function0<*>? {
        if (!view.isAttachedToWindow) {
            // The holder is created first because the listener takes it. The disposer is set only
            // after the listener exists because it is built from that listener.
            val disposerHolder = DragState(0)
            val listener = AttachStateListener2(2, view, disposerHolder)
            view.addOnAttachStateChangeListener(listener)
            disposerHolder.disposer = PermissionRequest2(view, listener, 27)
            return CallbackAction(disposerHolder, 3)
        }

        val lifecycleOwner = ViewCoordinateUtils.findOwnerTag(view)
        if (lifecycleOwner == null) {
            ViewLogger.warn("View tree for $view has no ViewTreeLifecycleOwner")
            CompositionErrorHandler.reportCompositionError()
            return null
        }

        // The owner's source() is passed to the view, and the returned value comes straight from
        // disposeCompositionOnDestroy.
        return view.disposeCompositionOnDestroy(lifecycleOwner.source())
    }

    /**
     * Accepts every descriptor and options pair, so no class is ever filtered out here.
     */
    override fun canHandle(descriptor: ClassDescriptor2, options: ClassOptions): Boolean = true

    /**
     * Always reports no cached file. The write override below has an empty body, so the writer is
     * never called and nothing is stored.
     */
    override fun resolveFile(source: com.bumptech.glide.load.Key): File? = null

    override fun write(source: com.bumptech.glide.load.Key, callback: com.bumptech.glide.load.engine.cache.DiskCache.Writer) {}

    /**
     * lock and unlock are both empty, so pairing them has no effect.
     */
    override fun lock() {}

    override fun unlock() {}

    /**
     * Writes at Log.INFO priority through the shared LogWriter, with no throwable attached.
     */
    fun logMessage(s: String) {
        LogWriter.shared.write(Log.INFO, s, null)
    }

    /**
     * Starts from the window bounds the platform keeps in Configuration, then widens the rect back
     * over the navigation bar and display cutout wherever an edge lines up exactly with them. In
     * multi-window mode the bounds are used as read, with no widening. For example, with a real
     * size of 1080x2400, app bounds ending at y 2274 and a navigation bar height of 126, 2274 plus
     * 126 equals 2400, so the bottom becomes 2400.
     */
    override fun getSafeAreaRect(activity: Activity): Rect {
        val rect = Rect()
        val config = activity.resources.configuration
        try {
            // windowConfiguration is not public API, so it is read by reflection. A missing field
            // or method throws one of the exceptions that the catch turns into the display-size
            // fallback.
            val configurationField: Field = Configuration::class.java.getDeclaredField("windowConfiguration")
            configurationField.isAccessible = true
            val windowConfiguration: Any? = configurationField[config]
            val getBoundsMethod: Method
            val result: Any?
            if (activity.isInMultiWindowMode) {
                // Multi-window mode reads getBounds and full screen reads getAppBounds. The !!
                // makes a null field value throw NullPointerException, which the catch rethrows
                // because it is not one of the four reflection exceptions.
                getBoundsMethod = windowConfiguration!!.javaClass.getDeclaredMethod("getBounds")
                result = getBoundsMethod.invoke(windowConfiguration)
                rect.set(result as Rect)
            } else {
                getBoundsMethod = windowConfiguration!!.javaClass.getDeclaredMethod("getAppBounds")
                result = getBoundsMethod.invoke(windowConfiguration)
                rect.set(result as Rect)
            }
        } catch (e: Exception) {
            // Only the four reflection failures fall back to the display size. Any other
            // exception, such as a ClassCastException from the Rect cast, propagates to the
            // caller.
            if (e !is NoSuchFieldException && e !is NoSuchMethodException
                && e !is IllegalAccessException && e !is InvocationTargetException
            ) {
                throw e
            }
            Log.w(ExtensionProvider.TAG, e)
            // The fallback area from getRectSize then goes through the same navigation bar and
            // cutout adjustments as the reflected bounds.
            activity.windowManager.defaultDisplay.getRectSize(rect)
        }
        val display: Display = activity.windowManager.defaultDisplay
        val realSize = Point()
        // getRealSize gives the full display size including system bars, and every edge check
        // below compares against it.
        display.getRealSize(realSize)
        if (!activity.isInMultiWindowMode) {
            val resources = activity.resources
            // getIdentifier returns 0 when the resource is missing, which leaves navHeight at 0.
            val resId =
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val navHeight = if (resId > 0) resources.getDimensionPixelSize(resId) else 0
            // Only the first matching placement is applied: bottom, then right, then left. A left
            // edge equal to the bar height means the bar sits on the left, so the rect is pulled
            // back to 0.
            if (rect.bottom + navHeight == realSize.y) {
                rect.bottom = rect.bottom + navHeight
            } else if (rect.right + navHeight == realSize.x) {
                rect.right = rect.right + navHeight
            } else if (rect.left == navHeight) {
                rect.left = 0
            }
        }

        // Cutout insets are considered only when the rect still falls short of the real size in
        // some dimension. Each edge is tested on its own, so several edges can be widened in one
        // call. For example, a left edge of 80 with safeInsetLeft 80 moves left to 0.
        if (rect.width() < realSize.x || rect.height() < realSize.y) {
            if (!activity.isInMultiWindowMode) {
                // Display.getCutout returns null when the display has no cutout, and in that case
                // nothing changes.
                val cutout = display.cutout
                if (cutout != null) {
                    if (rect.left == cutout.safeInsetLeft) rect.left = 0
                    if (realSize.x - rect.right == cutout.safeInsetRight) rect.right =
                        rect.right + cutout.safeInsetRight
                    if (rect.top == cutout.safeInsetTop) rect.top = 0
                    if (realSize.y - rect.bottom == cutout.safeInsetBottom) rect.bottom =
                        rect.bottom + cutout.safeInsetBottom
                }
            }
        }
        return rect
    }

    /**
     * The scale argument is ignored; only the x and y of the point are copied.
     */
    override fun toPointF(point: PointData, scale: Int): PointF = PointF(point.x, point.y)

    /**
     * Delegates to selection.layout.lineAt with the index as given, with no range check here.
     */
    override fun readLongAt(selection: SelectionInfo, index: Int): Long = selection.layout.lineAt(index)

    /**
     * Holds ten references. Because the class has no state, the instances differ only by identity.
     * Nine are created eagerly when the companion loads, and instance stays null until
     * initInstance runs.
     */
    companion object {
        // This is a @JvmField var, so Java callers can also write it directly, outside the lock
        // that initInstance takes.
        @JvmField
        var instance: ReportUtils? = null

        @JvmField
        val defaultInstance = ReportUtils()

        @JvmField
        val secondaryInstance = ReportUtils()

        @JvmField
        val stringInstance = ReportUtils()

        @JvmField
        val windowInstance = ReportUtils()

        @JvmField
        val insetsInstance = ReportUtils()

        @JvmField
        val protoInstance = ReportUtils()

        @JvmField
        val rangeInstance = ReportUtils()

        @JvmField
        val contextInstance = ReportUtils()

        @JvmField
        val appInstance = ReportUtils()

        // Plain forms such as 100.0 have their fraction zeros removed. Scientific forms, which
        // Double.toString uses below 1E-3 and from 1E7 up, and strings without a dot go to
        // parseDecimal unchanged. For example, 100.0 becomes "100.", which parses to digits 100
        // with exponent 2.
        @JvmStatic
        fun doubleToDecimal(d: Double): BigDecimalValue? {
            val str = d.toString()
            return if (!str.contains('.') || str.contains('E', ignoreCase = true)) {
                parseDecimal(str)
            } else {
                // strip trailing zeros of the fraction
                var idx = str.length - 1
                var trimmed = ""
                // The scan stops at the dot at the latest, since the dot is not '0'. So zeros in
                // the integer part are never removed.
                while (-1 < idx) {
                    if (str[idx] == '0') {
                        idx--
                        continue
                    }
                    // The dot is kept when the whole fraction was zeros. So 1.0 yields "1.", which
                    // parseDecimal reads as an empty fraction with exponent 0.
                    trimmed = str.substring(startIndex = 0, endIndex = idx + 1)
                    break
                }
                parseDecimal(trimmed)
            }
        }

        @JvmStatic
        fun fromDouble(d: Double): BigDecimalValue? {
            // Gives the same result as doubleToDecimal for every input.
            return doubleToDecimal(d)
        }

        // Values come from a BugsnagReportWrapper when the source is one. Otherwise the context
        // comes from initSession, or from the session id when initSession is null or empty, and
        // the error types default to ErrorType.C alone. Every call gets a fresh random UUID and
        // the current time.
        @JvmStatic
        fun createStartupCrashReport(
            source: Any,
            initSession: String?,
            sessionInfo: SessionInfo,
            launching: Boolean?,
            defaults: Int
        ): CrashReport {
            val uuid = UUID.randomUUID().toString()
            val currentTimeMillis = System.currentTimeMillis()
            var isLaunching = launching
            // bit 0x20 marks the launching flag as not supplied
            if ((defaults and 0x20) != 0) {
                // With that bit set, the status below can become startupcrash only through the
                // wrapper's startupCrashHandling flag.
                isLaunching = null
            }
            val context = if (source is BugsnagReportWrapper) {
                source.report.context
            } else if (initSession == null || initSession.isEmpty()) {
                sessionInfo.sessionId
            } else {
                initSession
            }
            // Status is "startupcrash" when either the wrapper's app has startupCrashHandling set
            // to true or launching is true; null or false gives an empty string.
            val status =
                if ((source is BugsnagReportWrapper && source.report.app.startupCrashHandling == true)
                    || isLaunching == true) "startupcrash" else ""
            val errorTypes =
                if (source is BugsnagReportWrapper) source.report.errorTypes() else setOf(ErrorType.C)
            return CrashReport(context, uuid, currentTimeMillis, status, errorTypes)
        }

        // Reads context, time, status and error types from underscore-separated parts of the file
        // name, and always leaves the UUID empty. For example, id_ctx_t1,t2_1700_startupcrash.json
        // gives context ctx, status startupcrash, time -1 because the last part is not a number,
        // and the error types whose desc is t1 or t2.
        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun crashReportFromFile(file: File, fallback: String): CrashReport {
            // Context is the part between the first and second underscore once the startup-crash
            // suffix is removed. If there is no underscore, no second one, or an empty part,
            // fallback is used instead.
            val baseName = file.name.removeSuffix("_startupcrash.json")
            val start = baseName.indexOf("_", 0, false) + 1
            val end = baseName.indexOf("_", start, false)
            var context: String? = if (start != 0 && end != -1 && end > start) {
                baseName.substring(start, end)
            } else {
                null
            }
            if (context == null) {
                context = fallback
            }
            // The time is the text after the last underscore of the name without extension. It is
            // kept only when that text parses as a Long; any other text gives -1.
            val timestamp = file.nameWithoutExtension.substringAfterLast("_", "-1").toLongOrNull()
            val time = timestamp ?: -1L
            val nameWithoutExtension = file.nameWithoutExtension
            val suffix = nameWithoutExtension.substring(nameWithoutExtension.lastIndexOf("_") + 1)
            // Only the two known suffixes are kept as the status. Any other final part, including
            // a timestamp, gives an empty status.
            val status = if (!(suffix == "startupcrash" || suffix == "not-jvm")) "" else suffix
            val name = file.name
            // Error types sit between the third-last and second-last underscore of the full name.
            // With too few underscores, typesStart is not below typesEnd and the set is empty.
            // Descriptions that match no ErrorType are dropped.
            val typesEnd = name.lastIndexOf("_", name.lastIndexOf("_") - 1)
            val typesStart = name.lastIndexOf("_", typesEnd - 1) + 1
            val errorTypes: Set<ErrorType> = if (typesStart < typesEnd) {
                val descriptions = name.substring(typesStart, typesEnd).split(",")
                ErrorType.values().filter { descriptions.contains(it.desc) }.toSet()
            } else {
                emptySet()
            }
            return CrashReport(context, "", time, status, errorTypes)
        }

        @JvmStatic
        fun floatToDecimal(f: Float): BigDecimalValue? {
            val str = f.toString()
            return if (!str.contains('.') || str.contains('E', ignoreCase = true)) {
                parseDecimal(str)
            } else {
                // strip trailing zeros of the fraction
                var idx = str.length - 1
                var trimmed = ""
                while (-1 < idx) {
                    if (str[idx] == '0') {
                        idx--
                        continue
                    }
                    trimmed = str.substring(startIndex = 0, endIndex = idx + 1)
                    break
                }
                parseDecimal(trimmed)
            }
        }

        @JvmStatic
        fun fromFloat(f: Float): BigDecimalValue? {
            // Gives the same result as floatToDecimal for every input.
            return floatToDecimal(f)
        }

        @JvmStatic
        fun intToDecimal(i: Int): BigDecimalValue {
            val bi = CommonHelper.fromInt(i)
            return BigDecimalValue(bi, bi.digitCount() - 1L, null)
        }

        @JvmStatic
        fun createFullRange(list: List<*>): GradientRange {
            val start = java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32
            val end = java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() shl 32
            return GradientRange(start, end, list)
        }

        @JvmStatic
        fun setLightStatusBars(window: Window, light: Boolean) {
            val decorView = window.decorView
            val insetsHelper = WindowInsetsHelper(decorView)
            val insetsController = when {
                Build.VERSION.SDK_INT >= 35 -> {
                    InsetsControllerApi35(window, insetsHelper)
                }
                Build.VERSION.SDK_INT >= 30 -> {
                    InsetsControllerApi30(window, insetsHelper)
                }
                else -> {
                    InsetsControllerLegacy(window, insetsHelper)
                }
            }
            insetsController.setStatusBarAppearance(light)
            insetsController.setNavigationBarAppearance(light)
        }

        @JvmStatic
        fun newConversationFragment(
            from: Int?,
            alreadyUsers: ArrayList<Parcelable>?,
            conversationId: String?
        ): ConversationFragment {
            // from must be non-null, since the !! throws NullPointerException before the fragment
            // is returned. A null alreadyUsers or conversationId leaves its key out of the
            // arguments entirely.
            val fragment = ConversationFragment()
            fragment.setArguments(Bundle().also {
                it.putInt("args_from", from!!)
                if (alreadyUsers != null) {
                    it.putParcelableArrayList("args_already_users", alreadyUsers)
                }
                if (conversationId != null) {
                    it.putString("args_conversation_id", conversationId)
                }
            })
            return fragment
        }

        @JvmStatic
        fun parseDecimal(str: String): BigDecimalValue? {
            if (str.isEmpty()) {
                Logger3.logError("Empty string is not a valid decimal number")
                return null
            }

            if (str.contains('E', ignoreCase = true)) {
                val number: List<String>
                if (!str.contains('.')) {
                    val parts = arrayOf("", "")
                    val comps = str.split('E', 'e')
                    parts[0] = comps[0]
                    parts[1] = "" + comps[1]
                    number = listOf(*parts)
                } else {
                    number = str.split('.')
                }

                // Expects one dot, with the exponent after the fraction. In 1.5E10, numStr is 1,
                // numStr2 is 5 and exp is 10.
                if (number.size == 2) {
                    val signOffset = if (str[0] == '-' || str[0] == '+') 1 else 0
                    // Sign codes used here are 1 for positive and 2 for negative; zero gets code 3
                    // when the digits are checked below.
                    val signum = if (signOffset != 0 && str[0] == '-') 2 else 1
                    val numStr = number[0].substring(signOffset)
                    val parts = number[1].split('E', 'e')
                    val numStr2 = parts[0]
                    val str2 = parts[1]
                    val expSignOffset = if (str2[0] == '-' || str2[0] == '+') 1 else 0
                    val expSignum = if (str2[0] == '-') 2 else 1
                    val numStr3 = str2.substring(expSignOffset)
                    // A leading '+' on the exponent is skipped, and only '-' makes it negative.
                    val exp = if (expSignum == 1) numStr3.toLong(10) else numStr3.toLong(10) * -1L

                    var firstNonZeroIndexIdx = -1
                    // find first character not equal zero and strip prefix from that point
                    for ((i, c) in numStr.withIndex()) {
                        if (c != '0') {
                            firstNonZeroIndexIdx = i
                            break
                        }
                    }
                    // An all-zero integer part keeps every character, because the index falls back
                    // to 0.
                    if (firstNonZeroIndexIdx == -1) firstNonZeroIndexIdx = 0

                    // find last character not equal to zero and strip suffix from that point
                    var lastNonZeroIndexIdx = -1
                    for (i in numStr2.length - 1 downTo 0) {
                        if (numStr2[i] != '0') {
                            lastNonZeroIndexIdx = i
                            break
                        }
                    }
                    // An all-zero fraction is kept whole, and an empty one stays empty.
                    if (lastNonZeroIndexIdx == -1) lastNonZeroIndexIdx =
                        numStr2.length - 1
                    val e = numStr.substring(firstNonZeroIndexIdx, numStr.length)
                    val f = numStr2.substring(0, lastNonZeroIndexIdx + 1)

                    var newVal = CommonHelper.parseBigInteger(10, e + f)
                    // adjust() runs only for a negative nonzero value. A zero result keeps its
                    // digits untouched whatever the sign.
                    if ((if (newVal == BigIntegerValue.ZERO) 3 else signum) == 2) {
                        newVal = newVal.adjust()
                    }
                    // When the integer part is nonzero, the exponent is exp plus its length minus
                    // one: 1.5E10 gives 10 + 1 - 1 = 10. For a 0 integer part, leading zeros of f
                    // are taken off instead: 0.05E2 gives 2 - (2 - 1) - 1 = 0, so the digits 5
                    // stand for 5.
                    val scale = (if (e != "0") exp + e.length else exp - (f.length - newVal.digitCount())) - 1L
                    return BigDecimalValue(newVal, scale, null)
                }

                // Reached when the mantissa has more than one dot.
                Logger3.logError("Invalid (or unsupported) floating point number format: $str")
                return null
            }
            if (str.contains('.')) {
                val number = str.split('.')
                // For example, 123.45 gives digits 12345 and exponent 2.
                if (number.size == 2) {
                    val signOffset = if (str[0] == '-' || str[0] == '+') 1 else 0
                    val signum = if (signOffset != 0 && str[0] == '-') 2 else 1
                    val numStr = number[0].substring(signOffset)
                    val numStr2 = number[1]
                    var firstNonZeroIndexIdx = -1
                    // find first character not equal zero and strip prefix from that point
                    for ((i, c) in numStr.withIndex()) {
                        if (c != '0') {
                            firstNonZeroIndexIdx = i
                            break
                        }
                    }
                    if (firstNonZeroIndexIdx == -1) firstNonZeroIndexIdx = 0

                    // find last character not equal to zero and strip suffix from that point
                    var lastNonZeroIndexIdx = -1
                    for (i in numStr2.length - 1 downTo 0) {
                        if (numStr2[i] != '0') {
                            lastNonZeroIndexIdx = i
                            break
                        }
                    }
                    if (lastNonZeroIndexIdx == -1) lastNonZeroIndexIdx =
                        numStr2.length - 1
                    val e = numStr.substring(firstNonZeroIndexIdx, numStr.length)

                    val f = numStr2.substring(0, lastNonZeroIndexIdx + 1)
                    val newVal = CommonHelper.parseBigInteger(10, e + f)
                    val exp: Long
                    // A nonzero integer part sets the exponent to its length minus one. Otherwise
                    // the exponent is minus the position of the first nonzero fraction digit,
                    // counted from 1. An empty integer part, as in .5, also takes this second path
                    // and gives -1.
                    if (e.isNotEmpty() &&
                            e[0] != '0') {
                        exp = e.length - 1L
                    } else {
                        val firstNonZeroIndex = f.indexOfFirst { x -> x != '0' }
                        exp = (firstNonZeroIndex + 1) * -1L
                    }
                    return BigDecimalValue(
                        if ((if (newVal == BigIntegerValue.ZERO) 3 else signum) ==
                            2) newVal.adjust() else newVal,
                        exp,
                        null
                    )
                } else {
                    Logger3.logError("Invalid (or unsupported) floating point number format: $str")
                    return null
                }
            }
            // With no dot and no exponent, the string is read as a whole integer, and the exponent
            // is its digit count minus one.
            val bi = CommonHelper.parseBigInteger(10, str)

            return BigDecimalValue(bi, bi.digitCount() - 1L, null)
        }

        @JvmStatic
        fun mergeMathContext(rw: MathContextCompat?, rw1: MathContextCompat?, rw2: MathContextCompat?): MathContextCompat {
            // rw2 wins whenever it is non-null. Otherwise a single non-null context is returned as
            // is, and two null ones give a new MathContextCompat(0, 7, 0L). Two non-null contexts
            // must share a rounding mode, or an ArithmeticException names both. The one with the
            // higher precision is returned, and rw wins a tie.
            val result = rw2
            if (result != null) return result

            if (rw == null) {
                return if (rw1 == null) MathContextCompat(0, 7, 0L) else rw1
            }

            if (rw1 == null) {
                return rw
            }

            if (rw.roundingMode != rw1.roundingMode) {
                throw ArithmeticException(
                    "Different rounding modes! This: ${RoundingModeNames.describeRoundingMode(rw.roundingMode)} " +
                        "Other: ${RoundingModeNames.describeRoundingMode(rw1.roundingMode)}"
                )
            }

            if (rw.precision >= rw1.precision) return rw
            return rw1
        }

        @JvmStatic
        fun roundTo(bq: BigIntegerValue, l: Long, rw: MathContextCompat): BigDecimalValue {
            // Contexts flagged unlimited skip rounding: bq and l are wrapped unchanged with 4 as
            // the last argument. Every other context goes through roundWithContext.
            return if (rw.unlimited) BigDecimalValue(bq, l, 4) else roundWithContext(bq, l, rw)
        }

        @JvmStatic
        fun roundWithContext(bq: BigIntegerValue, l: Long, rw: MathContextCompat): BigDecimalValue {
            // Fits the digits of bq to the context's precision, plus extra when hasExtra is set. l
            // stays the exponent of the leading digit unless rounding carries into a new digit.
            // Shorter values are padded with zeros; longer ones are split into kept and discarded
            // digits and rounded by the mode that Checks.decide selects. For example, 12 at
            // precision 4 becomes 1200, and 12345 at precision 3 keeps 123 and discards 45.
            if (bq == BigIntegerValue.ZERO) return BigDecimalValue(BigIntegerValue.ZERO, l, rw)
            val bitLen = bq.digitCount()
            val mode = rw.roundingMode
            var actualPrecision = rw.precision
            if (rw.hasExtra) actualPrecision += rw.extra
            if (actualPrecision > bitLen) {
                // Multiplying by ten to the power of the missing digit count only adds trailing
                // zeros, so l stays valid.
                return BigDecimalValue(bq.times(BigIntegerValue.TEN.pow(actualPrecision - bitLen)), l, rw)
            }
            if (actualPrecision < bitLen) {
                // quotient holds the kept digits and remainder the discarded ones; 12345 split by
                // 100 gives 123 and 45.
                val spoofParts = bq.divRem(BigIntegerValue.TEN.pow(bitLen - actualPrecision))
                val toAdjust = spoofParts.remainder
                val real = spoofParts.quotient
                // round only if last digits are not zeroes
                if (toAdjust == BigIntegerValue.ZERO) {
                    return BigDecimalValue(real, l, rw)
                }
                // The digit counts add up only when the first discarded digit is nonzero. 12345
                // splits as 3 + 2 = 5 digits, while 12305 gives 123 and 5, which is only 4, and
                // goes to the sign-based path below.
                if (bq.digitCount() == toAdjust.digitCount() + real.digitCount()) {
                    // Extra digits beyond precision are split off again. With precision 3 and 2
                    // extra, 1234567 becomes 12345 and 67, then 12345 becomes 123 and 45, and 45
                    // decides the rounding.
                    val excessDigits = real.digitCount() - rw.precision
                    val split = if (excessDigits > 0L) {
                        val parts = real.divRem(BigIntegerValue.TEN.pow(excessDigits))
                        Pair(parts.quotient, parts.remainder)
                    } else {
                        Pair(real, toAdjust)
                    }
                    var lastFactor: BigIntegerValue? = split.first
                    val discarded = split.second
                    // When the kept part is zero, the sign comes from the remainder.
                    val signum = if (real == BigIntegerValue.ZERO) toAdjust.sign else real.sign
                    // Raw modes 3 and 4 also round when only the remainder is nonzero; the other
                    // modes look only at the discarded digits.
                    val needsRounding = if (mode != 3 && mode != 4) {
                        !discarded.isZero()
                    } else {
                        !discarded.isZero() || !toAdjust.isZero()
                    }
                    if (needsRounding) {
                        // Dividing by ten to the power of the discarded digit count minus one
                        // isolates the leading discarded digit. The rest then decides between
                        // exactly half and above half when that digit is 5.
                        val digitParts = discarded.divRem(BigIntegerValue.TEN.pow(discarded.digitCount() - 1L))
                        val leadingDigit = BigIntegerValue(digitParts.quotient.magnitude, 1)
                        if (leadingDigit.compareTo(Int.MAX_VALUE) <= 0 && leadingDigit.compareTo(Int.MIN_VALUE) >= 0) {
                            val decider = leadingDigit.signum() * leadingDigit.magnitude[0].toInt()
                            val rest = BigIntegerValue(digitParts.remainder.magnitude, 1)
                            // 1: exactly half, 2: below half, 3: above half
                            val decision: Int? = if (decider == 5) {
                                if (rest == BigIntegerValue.ZERO) 1 else 3
                            } else if (decider <= 5) {
                                if (decider >= 5) {
                                    CallbackDispatcher2.throwRuntime("Couldn't determine decider")
                                    null
                                } else {
                                    2
                                }
                            } else {
                                3
                            }
                            if (decision == null) {
                                lastFactor = null
                            } else {
                                // Each branch below moves lastFactor by one unit or leaves it
                                // alone, and any index without a branch, such as 3, keeps the cut
                                // digits as they are. Index 0 subtracts for values that are not
                                // positive, 1 adds for positive ones, and 2 adds or subtracts by
                                // sign, in each case whatever the discarded digits were.
                                when (Checks.decide(mode)) {
                                    0 -> {
                                        if (signum != 1) {
                                            lastFactor = lastFactor.minus(BigIntegerValue.UNIT_FACTOR)
                                        }
                                    }

                                    1 -> {
                                        if (signum == 1) {
                                            lastFactor = lastFactor.plus(BigIntegerValue.UNIT_FACTOR)
                                        }
                                    }

                                    2 -> {
                                        if (signum == 1) {
                                            lastFactor = lastFactor.plus(BigIntegerValue.UNIT_FACTOR)
                                        } else {
                                            lastFactor = lastFactor.minus(BigIntegerValue.UNIT_FACTOR)
                                        }
                                    }

                                    4 -> {
                                        // Index 4 treats any discarded digits as an error: it logs
                                        // and sets lastFactor to null, so the !! below then throws
                                        // NullPointerException.
                                        Logger3.logError("Non-terminating result of division operation. Specify decimalPrecision")
                                        lastFactor = null
                                    }

                                    // Indices 5 to 8 apply Checks.decide to the sign. Index 5
                                    // moves at half or more on both sides, and 6 only above half.
                                    // Index 7 moves at half or more on side 0 but only above half
                                    // on side 1, and 8 does the reverse.
                                    5 -> {
                                        val signIndex = Checks.decide(signum)
                                        if (signIndex != 0) {
                                            if (signIndex == 1 && decision != 2) {
                                                lastFactor = lastFactor.minus(BigIntegerValue.UNIT_FACTOR)
                                            }
                                        } else {
                                            if (decision != 2) {
                                                lastFactor = lastFactor.plus(BigIntegerValue.UNIT_FACTOR)
                                            }
                                        }
                                    }

                                    6 -> {
                                        val signIndex = Checks.decide(signum)
                                        if (signIndex != 0) {
                                            if (signIndex == 1 && decision == 3) {
                                                lastFactor = lastFactor.minus(BigIntegerValue.UNIT_FACTOR)
                                            }
                                        } else {
                                            if (decision == 3) {
                                                lastFactor = lastFactor.plus(BigIntegerValue.UNIT_FACTOR)
                                            }
                                        }
                                    }

                                    7 -> {
                                        val signIndex = Checks.decide(signum)
                                        if (signIndex != 0) {
                                            if (signIndex == 1 && decision == 3) {
                                                lastFactor = lastFactor.minus(BigIntegerValue.UNIT_FACTOR)
                                            }
                                        } else {
                                            if (decision != 2) {
                                                lastFactor = lastFactor.plus(BigIntegerValue.UNIT_FACTOR)
                                            }
                                        }
                                    }

                                    8 -> {
                                        val signIndex = Checks.decide(signum)
                                        if (signIndex != 0) {
                                            if (signIndex == 1 && decision != 2) {
                                                lastFactor = lastFactor.minus(BigIntegerValue.UNIT_FACTOR)
                                            }
                                        } else {
                                            if (decision == 3) {
                                                lastFactor = lastFactor.plus(BigIntegerValue.UNIT_FACTOR)
                                            }
                                        }
                                    }

                                    // Index 9 settles an exact half by the parity of real: an odd
                                    // real moves like index 5 and an even real stays, like index
                                    // 6. So an odd last digit is pushed to an even value. Outside
                                    // a tie, only values above half move, by sign.
                                    9 -> {
                                        if (decision == 1) {
                                            val mod = real.mod(CommonHelper.fromInt(2)) as BigIntegerValue
                                            val one = BigIntegerValue.UNIT_FACTOR
                                            if (mod == one) {
                                                val signIndex = Checks.decide(signum)
                                                if (signIndex != 0) {
                                                    if (signIndex == 1 && decision != 2) {
                                                        lastFactor = lastFactor.minus(one)
                                                    }
                                                } else {
                                                    if (decision != 2) {
                                                        lastFactor = lastFactor.plus(one)
                                                    }
                                                }
                                            } else {
                                                val signIndex = Checks.decide(signum)
                                                if (signIndex != 0) {
                                                    if (signIndex == 1 && decision != 2) {
                                                        lastFactor = lastFactor.minus(one)
                                                    }
                                                } else {
                                                    if (decision == 3) {
                                                        lastFactor = lastFactor.plus(one)
                                                    }
                                                }
                                            }
                                        } else if (decision == 3) {
                                            if (signum == 1) {
                                                lastFactor = lastFactor.plus(BigIntegerValue.UNIT_FACTOR)
                                            }
                                            if (signum == 2) {
                                                lastFactor = lastFactor.minus(BigIntegerValue.UNIT_FACTOR)
                                            }
                                        }
                                    }

                                    // Index 10 mirrors index 9: at an exact half, an even real
                                    // moves and an odd one stays.
                                    10 -> {
                                        if (decision == 1) {
                                            val mod = real.mod(CommonHelper.fromInt(2)) as BigIntegerValue
                                            if (mod == BigIntegerValue.ZERO) {
                                                val signIndex = Checks.decide(signum)
                                                if (signIndex != 0) {
                                                    if (signIndex == 1 && decision != 2) {
                                                        lastFactor = lastFactor.minus(BigIntegerValue.UNIT_FACTOR)
                                                    }
                                                } else {
                                                    if (decision != 2) {
                                                        lastFactor = lastFactor.plus(BigIntegerValue.UNIT_FACTOR)
                                                    }
                                                }
                                            } else {
                                                val signIndex = Checks.decide(signum)
                                                if (signIndex != 0) {
                                                    if (signIndex == 1 && decision != 2) {
                                                        lastFactor = lastFactor.minus(BigIntegerValue.UNIT_FACTOR)
                                                    }
                                                } else {
                                                    if (decision == 3) {
                                                        lastFactor = lastFactor.plus(BigIntegerValue.UNIT_FACTOR)
                                                    }
                                                }
                                            }
                                        } else if (decision == 3) {
                                            if (signum == 1) {
                                                lastFactor = lastFactor.plus(BigIntegerValue.UNIT_FACTOR)
                                            }
                                            if (signum == 2) {
                                                lastFactor = lastFactor.minus(BigIntegerValue.UNIT_FACTOR)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            Logger3.logError("Cannot convert to int and provide exact value")
                            lastFactor = null
                        }
                    }
                    // A carry can lengthen the digits, and the exponent grows by the same amount.
                    // For example, 999 rounded up becomes 1000, so l rises by 1 and the value
                    // keeps its size.
                    val scaleModification = lastFactor!!.digitCount() - real.digitCount()
                    return BigDecimalValue(lastFactor, l + scaleModification, rw)
                }
                // Reached when the first discarded digit is 0, so the remainder is below half.
                // Only Checks.decide indices 1 and 2 move a positive value, and only 0 and 2 move
                // a negative one, matching the directional branches above.
                val sign = real.sign
                if (sign == 1) {
                    val modeIndex = Checks.decide(mode)
                    if (modeIndex != 1 && modeIndex != 2) {
                        return BigDecimalValue(real, l, rw)
                    }
                    val res = real.plus(BigIntegerValue.UNIT_FACTOR)
                    val scaleModification = res.digitCount() -
                        real.digitCount()
                    return BigDecimalValue(res, l + scaleModification, rw)
                }
                if (sign == 2) {
                    val modeIndex = Checks.decide(mode)
                    if (modeIndex != 0 && modeIndex != 2) {
                        return BigDecimalValue(real, l, rw)
                    }
                    val res = real.minus(BigIntegerValue.UNIT_FACTOR)
                    val scaleModification = res.digitCount() -
                        real.digitCount()
                    return BigDecimalValue(res, l + scaleModification, rw)
                }
                // A zero kept part keeps its digits.
                return BigDecimalValue(real, l, rw)
            }
            // Reached when the digit count already equals the precision.
            return BigDecimalValue(bq, l, rw)
        }

        @JvmStatic
        fun applyInsetsListener(window: Window, side: Int) {
            val decorView = window.decorView
            // Both boolean flags are false; only the side is taken from the caller.
            val listener = EdgeToEdgeInsetsListener(window, false, false, side)
            ViewCompatInsets.setOnApplyWindowInsetsListener(decorView, listener)
        }

        @Synchronized
        @JvmStatic
        fun initInstance() {
            // Synchronized on the companion, so concurrent first calls create only one instance,
            // and later calls keep it.
            if (instance == null) {
                instance = ReportUtils()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseUnknownField(depth: Int, context: OperationContext, target: Any): Boolean {
            // Handles one field whose tag has already been read into context.tag, storing it in
            // target as an UnknownFieldSet under the tag rebuilt from field number and wire type.
            // It returns true to keep reading and false to stop, which is how an end-group tag
            // closes the group being read.
            val reader = context.reader as CodedReader
            val tag = context.tag
            // The low three bits are the protobuf wire type and the rest is the field number; ushr
            // stops the sign bit from spreading.
            val fieldNumber = tag ushr 3
            when (tag and 7) {
                0 -> {
                    context.expectType(0)
                    val value = reader.readVarint64()
                    (target as UnknownFieldSet).addField(fieldNumber shl 3, value)
                    return true
                }

                1 -> {
                    context.expectType(1)
                    val value = reader.readFixed64()
                    (target as UnknownFieldSet).addField(fieldNumber shl 3 or 1, value)
                    return true
                }

                2 -> {
                    // A length-delimited value is read as one block of bytes, whatever it holds.
                    val bytes = context.readBytes()
                    (target as UnknownFieldSet).addField(fieldNumber shl 3 or 2, bytes)
                    return true
                }

                3 -> {
                    // Group members go into a new set with eight slots, filled by recursive calls
                    // that share the same context.
                    val group = UnknownFieldSet(
                        0,
                        IntArray(8),
                        arrayOfNulls<Any?>(8),
                        true
                    )
                    val groupTag = fieldNumber shl 3
                    val nextDepth = depth + 1
                    // Nesting is limited to 100 levels. A top-level call has depth 0, so a group
                    // read at depth 99 is refused.
                    if (nextDepth < 100) {
                        // All the work is in the condition. readTag updates context.tag before
                        // each recursive call, and the loop ends at Int.MAX_VALUE or when a call
                        // returns false, as a nested end-group tag does.
                        while (context.readTag() != Int.MAX_VALUE && parseUnknownField(nextDepth, context, group)) {
                        }
                        // After the loop, context.tag holds the last tag read. Only the end-group
                        // tag with this same field number matches; end of input leaves
                        // Int.MAX_VALUE, which fails the check.
                        if ((groupTag or 4) == context.tag) {
                            // The finished group is made immutable before it is attached to
                            // target.
                            if (group.isMutable) {
                                group.isMutable = false
                            }
                            (target as UnknownFieldSet).addField(groupTag or 3, group)
                            return true
                        }
                        Logger3.logWarn("Protocol message end-group tag did not match expected tag.")
                        return false
                    }
                    Logger3.logWarn("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                    return false
                }

                4 -> {
                    // At depth above 0, an end-group tag just ends the enclosing group's loop. At
                    // depth 0 there is no open group, so it is logged as a mismatch.
                    if (depth != 0) {
                        return false
                    }
                    Logger3.logWarn("Protocol message end-group tag did not match expected tag.")
                    return false
                }

                5 -> {
                    context.expectType(5)
                    val value = reader.readFixed32()
                    (target as UnknownFieldSet).addField(fieldNumber shl 3 or 5, value)
                    return true
                }

                else -> {
                    // Wire types 6 and 7 are not defined by protobuf.
                    ProtoErrors.throwUnreachable()
                    return false
                }
            }
        }

        @JvmStatic
        fun getUnknownFields(o: Any): UnknownFieldSet {
            // Casts o to ExtendableMessage and compares its unknownFields by identity with the
            // shared EMPTY set. That set is replaced with a new one owned by the message, so
            // additions made through the result do not touch EMPTY. Later calls return the same
            // set.
            val message = o as ExtendableMessage
            var fields = message.unknownFields
            if (fields === UnknownFieldSet.EMPTY) {
                fields = UnknownFieldSet(
                    0,
                    IntArray(8),
                    arrayOfNulls<Any?>(8),
                    true
                )
                message.unknownFields = fields
            }
            return fields
        }
    }
}
