/*
 * Marks a transfer as canceled remotely, forwarding the caller's reason.
 */
package unnamed

suspend fun cancelTransfer(repository: AttachmentDownloader, transferId: String, reason: String) {
    repository.remote.updateStatus("CANCELED", transferId, reason)
}
