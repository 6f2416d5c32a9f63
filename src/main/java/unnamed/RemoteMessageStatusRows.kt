package unnamed

/** A `remote_messages_status` row with its message's `expired_messages.expire_at` (null when it doesn't expire). */
data class RemoteMessageStatusExpiry(
    val messageId: String,
    val conversationId: String,
    val status: String,
    val expireAt: Long?,
)

/** How many of the given messages a conversation still has DELIVERED (unread). */
data class ConversationUnreadCount(
    val conversationId: String,
    val count: Int,
)
