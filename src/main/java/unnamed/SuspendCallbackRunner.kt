/*
 * Requests name and key through the service's order repository, then runs callback once that call
 * returns.
 */
package unnamed

class SuspendCallbackRunner(
    private val service: SearchRepository,
    private val name: String,
    private val key: String,
    private val callback: () -> Unit,
) {
    suspend operator fun invoke() {
        service.orderRepository.request(name, null, key)
        callback()
    }
}
