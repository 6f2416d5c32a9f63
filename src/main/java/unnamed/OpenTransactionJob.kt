/*
 * Routes a conversation's order to the open or the close callback. The state holder's value is
 * used as the pending order; when it is null, one is loaded on the IO dispatcher. An "open",
 * "opening" or "adding" status goes straight to onOpen. Any other status triggers a second IO
 * lookup, where a "close" action wins over the pending order.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenTransactionJob(
    private val stateHolder: MutableState<Any?>,
    private val repository: ConversationViewModelHolder,
    private val request: PerpsCloseOrder,
) {
    suspend fun run() {
        var pendingOrder = stateHolder.value as ActionState?
        if (pendingOrder == null) {
            pendingOrder = withContext(Dispatchers.IO) {
                FetchActionStateBlock(
                    repository.conversationRepository,
                    request.conversationId
                )
            }
        }
        if (pendingOrder?.status in listOf("open", "opening", "adding")) {
            if (pendingOrder != null) {
                repository.onOpen(pendingOrder)
            } else {
                throw IllegalArgumentException("Required value was null.")
            }
        } else {
            val closeOrder = withContext(Dispatchers.IO) {
                FetchSuspendCoroutine(
                    repository.conversationRepository,
                    request.conversationId
                )
            }
            if (closeOrder != null && closeOrder.action == "close") {
                repository.onClose(closeOrder, closeOrder.key)
            } else if (pendingOrder != null) {
                repository.onOpen(pendingOrder)
            }
        }
    }
}
