/*
 * Looks up a message by id and, when it exists, queues an attachment download job for it.
 */
package unnamed

import one.mixin.android.job.AttachmentDownloadJob
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity

class DownloadAttachmentCoroutine(
    private val activity: ChatHistoryActivity,
    private val messageId: String
) {
    suspend fun invoke() {
        // An unknown message id queues nothing and returns normally.
        activity.messageRepository().findMessageById(messageId)?.let { message ->
            activity.jobManager().addJob(
                AttachmentDownloadJob(
                    message,
                ),
            )
        }
    }
}
