/*
 * Finds the message behind a chat history item, maps it for forwarding and opens it; a missing
 * message or failed mapping stops quietly.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity

suspend fun loadChatHistory(activity: ChatHistoryActivity, model: ChatHistoryItem) {
    val msg = activity.messageRepository().findMessageById(model.messageId) ?: return
    val q = ForwardMessageMapper.map(msg) ?: return
    // Only the open call runs on the main thread.
    withContext(Dispatchers.Main) {
        activity.openMessage(q)
    }
}
