package unnamed

import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity

class ChatHistoryLoader(
  private val activity: ChatHistoryActivity,
) {
  /**
   * Loads history for the activity's conversation under the signed-in account.
   */
  public suspend operator fun invoke() = activity.orderRepository.loadHistory(activity.conversationId,
      currentUserId())
}
