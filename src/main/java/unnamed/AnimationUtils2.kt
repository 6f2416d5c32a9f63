/*
 * Frame-by-frame animation helpers: each frame's delta goes to a DecayCalculator, the consumed
 * amount is reported, and the animation is cancelled once consumption misses the delta by more
 * than 0.5; the remaining offset is returned with the final value. Also holds a sign-aware clamp,
 * a comparator over flag-packed Longs, a typed cache lookup and printf-style logging.
 */
package unnamed

import kotlin.reflect.KClass as ClassKey

import android.os.Handler
import android.util.Log
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.sign

val lock = Any()
var mainThread: Thread? = null
@Volatile
var mainHandler: Handler? = null

suspend fun animateToTarget(
    anim: DecayCalculator,
    current: Float,
    value: AnimatedFloatValue,
    spec: AnimationConfig,
    onPlaying: DecrementCallback,
): AnimationResult {
    var remainingOffset = 0f
    val wasInProgress = value.value() != 0f

    // remainingOffset keeps the latest frame's consumed amount; e.g. playing 10 with step 9.3
    // misses by 0.7, so the animation is cancelled.
    Arithmetic.animate(value, spec, wasInProgress) { playing ->
        val velocityDelta = anim.step(playing)
        remainingOffset = velocityDelta
        onPlaying(velocityDelta)

        if (abs(playing - velocityDelta) > 0.5f) {
            cancel()
        }
    }
    return AnimationResult(
        current - remainingOffset,
        value,
    )
}

fun applyAnimationStep(
    animation: AnimatedValue,
    calculator: DecayCalculator,
    onStep: DecrementCallback,
    delta: Float
) {
    // A CancellationException counts as zero consumed, so onStep still gets 0 and the check below
    // cancels again when |delta| exceeds 0.5.
    val playTime: Float = try {
        calculator.step(delta)
    } catch (e: CancellationException) {
        animation.cancel()
        0f
    }
    onStep(playTime)

    if (abs(delta - playTime) > 0.5f) {
        animation.cancel()
    }
}

suspend fun animateWithBounds(
    calculator: DecayCalculator,
    target: Float,
    offset: Float,
    value: AnimatedFloatValue,
    spec: ShapeSpecProvider,
    onPlaying: (Float) -> Unit,
): AnimationResult {
    var consumed = 0f
    val current = value.value()
    val wasInProgress = value.value() != 0f
    Arithmetic.animateBounded(value, target, spec, wasInProgress) { playing ->
        val step = calculator.step(playing)
        consumed = step
        onPlaying(step)
        if (abs(playing - step) > 0.5f) this.cancel()
    }
    return AnimationResult(target - consumed, value.copySpec(velocity = clampToLimit(value.value(), current)))
}

/**
 * A zero limit yields 0; otherwise only overshoot in the limit's direction is clamped, e.g. (5, 3)
 * gives 3, (-5, -3) gives -3, (-2, 3) gives -2.
 */
fun clampToLimit(value: Float, limit: Float): Float =
    if (limit == 0f) {
        0f
    } else {
        val exceeds = if (limit > 0f) value > limit else value < limit
        if (exceeds) limit else value
    }

val Long.isFirstFlagSet: Boolean
    get() = this and 1L != 0L

val Long.isSecondFlagSet: Boolean
    get() = this and 2L != 0L

val Long.highFloat: Float
    get() = java.lang.Float.intBitsToFloat((this shr 32).toInt())

/**
 * Bit 0 sorts first; then the high float orders, unless both are non-negative and only one has bit
 * 1, which then sorts first, e.g. highs 1.0 and 2.0 with bit 1 only on b give 1.
 */
fun compareBounds(
    a: Long,
    b: Long,
): Int {
    val invalidA = a.isFirstFlagSet
    if (invalidA != b.isFirstFlagSet) {
        return if (invalidA) -1 else 1
    }
    val first = a.highFloat
    val second = b.highFloat
    val order = sign(first - second).toInt()
    val negative = minOf(a.highFloat, b.highFloat) < 0f
    if (negative) {
        return order
    }
    val ordinal1 = a.isSecondFlagSet
    val ordinal2 = b.isSecondFlagSet
    if (ordinal1 == ordinal2) {
        return order
    }
    return if (ordinal1) -1 else 1
}

/**
 * A repeat key with a different class fails check with IllegalStateException, which keeps the
 * unchecked cast sound.
 */
fun <T : Any> cacheFor(key: String, type: ClassKey<T>): TypedCacheEntry<T> =
    synchronized(TypedCacheEntry.instances) {
        @Suppress("UNCHECKED_CAST")
        val entry = TypedCacheEntry.instances.getOrPut(key) { TypedCacheEntry(key, type) } as TypedCacheEntry<T>
        check(entry.klass == type)
        entry
    }

fun logDebug(tag: String, message: String, vararg args: Any?) {
    if (Log.isLoggable(tag, Log.DEBUG)) {
        var msg = message
        // A trailing Throwable is attached, and formatting runs only if other arguments remain,
        // e.g. [e] logs message raw, [n, e] formats.
        val tr = if (args.isNotEmpty()) args.last() as? Throwable else null
        if ((tr == null && args.isNotEmpty()) || args.size > 1) {
            msg = String.format(Locale.US, message, *args)
        }
        if (tr != null) {
            Log.d("cn_$tag", msg, tr)
        } else {
            Log.d("cn_$tag", msg)
        }
    }
}

fun logVerbose(tag: String, message: String, vararg args: Any?) {
    if (Log.isLoggable(tag, Log.VERBOSE)) {
        var msg = message
        val tr = if (args.isNotEmpty()) args.last() as? Throwable else null
        if ((tr == null && args.isNotEmpty()) || args.size > 1) {
            msg = String.format(Locale.US, message, *args)
        }
        if (tr != null) {
            Log.v("cn_$tag", msg, tr)
        } else {
            Log.v("cn_$tag", msg)
        }
    }
}
