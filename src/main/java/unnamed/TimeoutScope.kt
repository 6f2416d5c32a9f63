/*
 * Acts as both a continuation and a Density bound to a PointerInputNode, forwarding every density
 * conversion to that node. When resumed, it removes itself from the node's hitPathHandlers under
 * the handlers lock before resuming the wrapped continuation. awaitInMode records a phase and
 * parks its own continuation in resumption. withTimeout starts an awaitTimeout job in the node's
 * coroutine scope for the duration of a block.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class TimeoutScope(
    val scope: PointerInputNode,
    val continuation: CancellableContinuation<Any?>,
) : Density2, CoroutineContinuation2 {
    var resumption: CancellableContinuation<Any?>? = null
    val densityDelegate = scope
    var mode = Phase.Main
    val coroutineContext = EmptyCoroutineContext
    override fun getContext(): CoroutineContext {
        return coroutineContext
    }

    /**
     * Unregistering comes first, so the node no longer routes events to this handler once the
     * caller resumes.
     */
    override fun resumeWith(result: Result<Any?>) {
        synchronized(scope.handlers) {
            scope.hitPathHandlers.remove(this)
        }
        continuation.resumeWith(result)
    }

    override fun getFontScale(): Float = densityDelegate.getFontScale()

    override val density: Float
        get() = densityDelegate.density
    override fun toSize(size: Long): Long = densityDelegate.toSize(size)

    override fun roundToPx(pxValue: Float): Int = densityDelegate.roundToPx(pxValue)

    override fun spToPx(size: Long): Float = densityDelegate.spToPx(size)

    override fun dpToSp(dpValue: Float): Long = densityDelegate.dpToSp(dpValue)

    override fun toDpSize(size: Long): Long = densityDelegate.toDpSize(size)

    override fun intToDp(spValue: Int): Float = densityDelegate.intToDp(spValue)

    override fun spToDp(sp: Long): Float = densityDelegate.spToDp(sp)

    override fun pxToSp(spValue: Float): Long = densityDelegate.pxToSp(spValue)

    /**
     * For example, 6 px at density 2 gives 3.
     */
    override fun toEm(px: Float): Float {
        return px / density
    }

    override fun toPxFromEm(em: Float): Float {
        return density * em
    }

    suspend fun awaitInMode(mode: Phase): Any? {
        return suspendCancellableCoroutine { continuation ->
            this@TimeoutScope.mode = mode
            resumption = continuation
        }
    }

    // Half of the amount by which the default size exceeds the node's size, per axis
    fun getOffsetDelta(): Long {
        // Both sizes are packed longs: the high 32 bits hold the width and the low 32 bits hold
        // the height. The result is repacked the same way.
        val density = scope
        val size =
            density.toSize(ComposeLayoutUtils.requireLayoutNode(scope).sizeSpec.getDefaultSize())
        val size2 = density.lastUptime
        // maxOf clamps at zero, so a node at least as large as the default yields 0. For a width
        // of 100 against 60, this gives (100 − 60) / 2 = 20.
        val f =
            (maxOf(0.0f, Float.fromBits((size shr 32).toInt()) - (size2 shr 32).toInt()) / 2.0f)
        val f2 =
            (maxOf(0.0f, Float.fromBits((size and 4294967295L).toInt()) - (size2 and 4294967295L).toInt()) / 2.0f)
        return (f.toRawBits()
            .toLong() shl 32) or (f2.toRawBits().toLong() and 4294967295L)
    }

    fun getLayoutDensity(): FlexSizeSpec {
        return ComposeLayoutUtils.requireLayoutNode(scope).sizeSpec
    }

    suspend fun withTimeout(
        timeMillis: Long,
        block: suspend TimeoutScope.() -> Any?
    ): Any? {
        // A non-positive timeout immediately fails the parked resumption with TimeoutCancellation,
        // yet the timer job is still launched and the block still runs.
        if (timeMillis <= 0) {
            resumption?.resumeWith(Result.failure(TimeoutCancellation(timeMillis)))
        }
        val job = scope.getCoroutineScope().launch { awaitTimeout(timeMillis, this@TimeoutScope) }
        return try {
            block.invoke(this)
        } finally {
            // finally cancels the timer whether the block returns or throws.
            job.cancel(TimeoutJobCancellation)
        }
    }

    suspend fun withTimeoutOrNull(
        timeMillis: Long,
        block: suspend TimeoutScope.() -> Any?
    ): Any? {
        // Only TimeoutCancellation becomes null; any other exception propagates.
        return try {
            withTimeout(timeMillis, block)
        } catch (_: TimeoutCancellation) {
            null
        }
    }
}
