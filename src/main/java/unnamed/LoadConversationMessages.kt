package unnamed

import one.mixin.android.ui.conversation.ConversationFragment

internal suspend fun ConversationFragment.loadConversationMessages() {
    val messages = chatViewModel.findMessages(conversationId, null).items
    val adapter: MessageAdapter2 = messageAdapter
    with(adapter) {
        items.clear()
        items.addAll(messages)
        notifyDataSetChanged()
    }
    // Scrolls to the last item, offset from the top by a quarter of the list's measured height.
    linearLayoutManager.scrollToPositionWithOffset(
        messageAdapter.itemCount - 1,
        binding.recyclerView.measuredHeight / 4
    )
}
