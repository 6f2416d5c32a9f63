/*
 * Decides whether the chat history screen shows its admin action. In a group it is shown only when
 * the current account's participant role is OWNER or ADMIN; outside a group it is always shown.
 */
package unnamed

import androidx.core.view.isVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity

class ChatHistoryAdminCheck(private val activity: ChatHistoryActivity) {
    suspend fun check() {
        if (activity.isGroup.value) {
            // The role lookup runs on the IO dispatcher, and a missing participant gives null,
            // which hides the action.
            val roles = withContext(Dispatchers.IO) {
                loadRole(activity)
            }
            activity.binding.adminAction.isVisible = roles == "OWNER" || roles == "ADMIN"
        } else {
            activity.binding.adminAction.isVisible = true
        }
    }

    private fun loadRole(activity: ChatHistoryActivity): String? {
        val me = activity.conversationId.findChatParticipantByConversationId(activity.currentAccount().accountId)
        return me?.role
    }
}
