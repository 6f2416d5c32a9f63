package unnamed

import one.mixin.android.ui.conversation.ConversationFragment

internal suspend fun ConversationFragment.loadConversationMessages() {
    val messages = chatViewModel.findMessages(conversationId, null).items
    val adapter: MessageAdapter2 = messageAdapter
    // The messages the list showed before this read (none on the first read).
    val shown = adapter.items.mapTo(HashSet()) { it.id }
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
    // A recreated screen's selection (its action bar too) comes back with its first read.
    selectRestored()
    // Scrolls to the message the screen was opened at (first load only), else to the last item when
    // it is new (a read for a change that adds no message, e.g. a status or a deletion, keeps the list where it is,
    // as does the first read of a screen recreated after its list was read: the list's saved place comes back). The opening
    // message is offset from the top by a quarter of the list's measured height; the last item goes to the list's lower edge
    // (all of it in view, a long text too).
    // (A recreated screen's flag is taken by its first read even when that read goes to the opening message.)
    val restored = takeRestored()
    val initial = takeInitialPositionMessageId()?.let { id -> messages.indexOfFirst { it.id == id } } ?: -1
    if (initial < 0 && (restored || messages.lastOrNull()?.id in shown)) return
    if (initial >= 0) {
        linearLayoutManager.scrollToPositionWithOffset(initial, binding.recyclerView.measuredHeight / 4)
    } else {
        linearLayoutManager.scrollToPosition(messageAdapter.itemCount - 1)
    }
}
