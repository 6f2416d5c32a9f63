/*
 * Shows the forward activity from a chat history activity, passing a one-message list and a
 * resultless result marker.
 */
package unnamed

import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity
import one.mixin.android.ui.forward.ForwardActivity

suspend fun forwardMessageCoroutine(activity: ChatHistoryActivity, message: ForwardMessage) {
    ForwardActivity.Companion.show(activity, arrayListOf(message), ConversationMessage.ResultMessage.Resultless(), null)
}
