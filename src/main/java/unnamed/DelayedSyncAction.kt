/*
 * Coroutine block that moves a StateHolder6 according to delay: a positive value animates toward
 * the current target state, zero seeks straight to page, and a negative value does nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayedSyncAction(
    private val delay: Float,
    private val controller: StateHolder6,
    private val page: Key2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (delay > 0f) {
            controller.animateTo(delay, controller.targetState.value)
        }

        // Without a delay, seek straight to the page unless both states already show it
        if (delay == 0f) {
            controller.seekHandle?.let { handle ->
                if (controller.currentState.value != page || controller.targetState.value != page) {
                    // Holding seekMutex keeps this seek from overlapping other seeks that take the
                    // same lock.
                    SeekMutexSupport.runLocked(controller.seekMutex, PlayerSeekLambda(controller, page, handle, null, 1))
                }
            }
        }
    }
}
