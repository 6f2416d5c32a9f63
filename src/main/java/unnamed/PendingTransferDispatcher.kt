/*
 * Waits until the controller is ready, then sends its pending key and long value through the
 * sender when both exist. It marks the controller dispatched either way.
 */
package unnamed

class PendingTransferDispatcher(
    private val owner: TransferController
) {
    suspend fun run() {
        owner.awaitReady()
        val pair = owner.pendingEntry()
        if (pair != null) {
            val key = pair.first as String
            val value = (pair.second as LongHolder).value
            val sender = owner.sender
            if (sender != null) {
                (sender as TransferSenderImpl).send(key, value)
            }
        }
        owner.isDispatched = true
    }
}
