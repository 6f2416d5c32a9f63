/*
 * Suspends the caller until a Choreographer frame, with a FrameCallback that holds the
 * continuation and function. When frameState uses the same choreographer, the callback joins
 * frameState's shared list under its lock and a single dispatch callback is posted; otherwise it
 * is posted straight to this choreographer. In both cases an ItemKeyProvider is registered so
 * cancelling the coroutine removes that callback.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameAwaiter(
    val choreographer: Choreographer,
    val frameState: FrameChoreographer,
) : FrameClock {

    public override suspend fun <R> awaitFrame(
        function: (Long) -> R
    ): R {
        return suspendCancellableCoroutine { continuation ->
            val frameCallback = FrameCallback(continuation, this, function)
            // share the dispatcher's frame callback when both use the same choreographer
            if (frameState.choreographer == choreographer) {
                synchronized(frameState.lock) {
                    frameState.frameCallbacks.add(frameCallback)
                    // The flag keeps dispatchCallback from being posted more than once while it
                    // stays set; later callbacks only join the list.
                    if (!frameState.frameScheduled) {
                        frameState.frameScheduled = true
                        frameState.choreographer.postFrameCallback(frameState.dispatchCallback)
                    }
                }
                continuation.invokeOnCancellation(ItemKeyProvider(frameState, frameCallback, 4))
            } else {
                choreographer.postFrameCallback(frameCallback)
                continuation.invokeOnCancellation(ItemKeyProvider(this, frameCallback, 5))
            }
        }
    }
}
