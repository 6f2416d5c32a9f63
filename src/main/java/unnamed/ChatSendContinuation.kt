/*
 * Enqueues an attachment download for the stored key through the owner's lazily created
 * downloader.
 */
package unnamed

internal class ChatSendContinuation(
    private val owner: ConversationInfoFragment,
    private val key: String,
) {
    suspend fun run() {
        (owner.attachmentDownloaderLazy.value as AttachmentDownloader).enqueueAttachmentDownload(key)
    }
}
