/*
 * Builds a coroutine block that, when run, sets the order's status to "CANCELED" through the
 * service's order repository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun cancelOrder(service: OrderService, orderId: String, instrumentId: String): suspend CoroutineScope.() -> Unit = {
    service.orderRepository.updateStatus("CANCELED", orderId, instrumentId)
}
