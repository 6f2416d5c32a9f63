/*
 * Looks up a message by id through the remote holder's message DAO and, if one is found, queues an
 * AttachmentDownloadJob for it on the job manager. An unknown id does nothing.
 */
package unnamed

import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.AttachmentDownloadJob
import one.mixin.android.job.MixinJobManager

class AttachmentDownloader(
    private val remote: ChatHistoryHolder,
    private val jobManager: MixinJobManager,
    private val database: MixinDatabase
) : BaseHolder2() {
    private val lock = MediaMetadataBuilder()

    suspend fun enqueueAttachmentDownload(messageId: String) {
        val message = remote.messageDao.findMessageById(messageId)
        if (message != null) {
            val job = AttachmentDownloadJob(message)
            jobManager.addJob(job)
        }
    }
}
