/*
 * Passes a request coroutine to combine, with success, failure and error handlers that all share
 * the conversation view model. The finally block makes the inactive-scope check run whether
 * combine returns or throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class SuspendBatchRunner(
    private val lifecycle: ActionHandler2,
    private val callback: ConversationViewModel,
    private val request: SessionRepository
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            combine(
                RequestCoroutine(callback, request, null),
                onSuccess = PanelRefreshCoroutine(callback, null),
                onFailure = ResultCheckLambda(callback, null),
                onError = StatusCoroutine(callback, null)
            )
        } finally {
            // Notify only when the scope was cancelled while the lifecycle is still alive
            if (!scope.isActive && (lifecycle as StatefulLifecycle).currentState != LifecycleState.DESTROYED) {
                callback.onScopeInactive()
            }
        }
    }
}
