/*
 * Polls an order every 3 seconds on the IO dispatcher until it exists in a state other than
 * cancelling or pending, or until the scope is cancelled. Each unsettled result, null included, is
 * handed to OrderUpdater before the next wait.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import one.mixin.android.vo.route.OrderState

class OrderPoller(
    private val scope: CoroutineScope,
    private val source: CoroutineHost,
    private val orderId: String,
) {
    suspend fun poll() {
        while (scope.isActive) {
            val order = withContext(Dispatchers.IO) {
                OrderFetcher(source, orderId).fetch()
            }
            val isStable = order != null &&
                    order.state != OrderState.CANCELLING.value &&
                    order.state != OrderState.PENDING.value
            if (isStable) break
            // The fetched order may still be null here, because only a non-null order in a settled
            // state ends the loop.
            withContext(Dispatchers.IO) {
                OrderUpdater(order, source, orderId).update()
            }
            delay(3000)
        }
    }
}
