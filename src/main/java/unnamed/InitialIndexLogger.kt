/*
 * Counts the activity's conversation messages, filtered or unfiltered depending on useRemote, and
 * writes one crash-log line with the conversation id, message id, initial index and that total.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import one.mixin.android.ui.media.pager.MediaPagerActivity

class InitialIndexLogger(
    val activity: MediaPagerActivity,
    val useRemote: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = activity.viewModel.repository.messageDao as MessageDao_Impl
        val conversationId = activity.conversationId
        // When useRemote is true the count comes from countFilteredMessages; otherwise
        // countMessages counts the conversation.
        val total = if (this.useRemote) {
            dao.countFilteredMessages(conversationId)
        } else {
            dao.countMessages(conversationId)
        }
        CrashLog.getInstance().log(
            "Initial index not found，conversationId: ${activity.conversationId}，messageId: ${activity.messageId}, initialIndex: ${activity.initialIndex}, total: $total"
        )
    }
}
