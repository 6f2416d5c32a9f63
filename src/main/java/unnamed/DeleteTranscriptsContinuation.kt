/*
 * Deletes a conversation's content in two steps. It first queues a TranscriptDeleteJob for the
 * conversation's transcript ids, but only when there are any. It then enqueues deletion of the
 * messages together with their attachments.
 */
package unnamed

import one.mixin.android.job.TranscriptDeleteJob

class DeleteTranscriptsContinuation(private val repo: ConversationRepositoryHolder,
                                     private val conversationId: String) {

    suspend fun run() {
        val transcripts = repo.chatHistory.messageDao.findTranscriptIds(conversationId)
        if (transcripts.isNotEmpty()) {
            repo.jobManager.addJob(TranscriptDeleteJob(transcripts))
        }
        repo.messageDeleter.enqueueDeleteMessage(conversationId = conversationId, enqueueDeleteAttachment = true)
    }
}
