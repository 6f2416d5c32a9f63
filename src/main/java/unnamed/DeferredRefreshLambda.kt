/*
 * Suspend block that refreshes the held movements panel when it runs in a coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DeferredRefreshLambda(@JvmField val movementsRv: MovementsPanel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        movementsRv.refresh()
    }
}
