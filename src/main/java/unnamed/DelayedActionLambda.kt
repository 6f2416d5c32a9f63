/*
 * After a 200 ms pause, hands a state callback, an optional pair callback, a scope callback and a
 * request lambda built from the constructor values to runWithCallbacks, and returns its result.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedActionLambda(
    val repository: TokenScope,
    val source: ObservableState,
    val cache: ObservableState,
    val sink: ObservableState,
    val api: TokenRepository,
    val address: String,
    val request: FormState,
) {

    suspend operator fun invoke(): Any? {
        // delay can be cancelled, so cancelling the coroutine during the pause means
        // runWithCallbacks is never called.
        delay(200L)
        // only offered while the scope is not locked
        val pairCallback = if (!repository.isLocked()) {
            StatePairCallback(repository, source, cache, 9.toByte())
        } else {
            null
        }
        return runWithCallbacks(
            StateCallback(sink, 18.toByte()),
            pairCallback,
            ScopeCallback(repository, cache, 10.toByte()),
            RequestSuspendLambda(api, address, request, repository),
            1,
        )
    }
}
