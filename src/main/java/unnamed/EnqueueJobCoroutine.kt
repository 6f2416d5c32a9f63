/*
 * Enqueues a JobCallback for the conversation on the owner's MixinJobManager, passing along the
 * owner, the conversation id and the job id.
 */
package unnamed

import one.mixin.android.job.MixinJobManager

class EnqueueJobCoroutine(
    val owner: ChatHost,
    val conversationId: String,
    val jobId: String,
) {
    suspend fun run() {
        val manager: MixinJobManager = owner.jobManager()
        manager.enqueue(
            conversationId,
            JobCallback(owner, conversationId, jobId, 7.toByte()),
        )
    }
}
