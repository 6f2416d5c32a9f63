package unnamed

import one.mixin.android.ui.conversation.ConversationFragment

internal suspend fun ConversationFragment.loadConversationMessages() {
    val messages = chatViewModel.findMessages(conversationId, null).items
    val adapter: MessageAdapter2 = messageAdapter
    // The system rows name their users (the actor and the participant), read from the users stored.
    val names = HashMap<String, String?>()
    messages.filter { it.category == BlazeMessageProcessor.SYSTEM_CONVERSATION }
        .flatMap { listOfNotNull(it.userId, it.participantId) }.distinct()
        .forEach { names[it] = chatViewModel.findUserById(it)?.fullName }
    val isGroup = conversationId?.let { chatViewModel.getConversation(it) }?.category == "GROUP"
    with(adapter) {
        userNames.putAll(names)
        this.isGroup = isGroup
        items.clear()
        items.addAll(messages)
        notifyDataSetChanged()
    }
    // Scrolls to the message the screen was opened at (first load only), else to the last item,
    // offset from the top by a quarter of the list's measured height.
    val initial = takeInitialPositionMessageId()?.let { id -> messages.indexOfFirst { it.id == id } } ?: -1
    linearLayoutManager.scrollToPositionWithOffset(
        if (initial >= 0) initial else messageAdapter.itemCount - 1,
        binding.recyclerView.measuredHeight / 4
    )
}
