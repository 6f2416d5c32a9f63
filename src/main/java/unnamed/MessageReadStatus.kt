package unnamed

/** Whether a message (of a conversation) was read: the message_id, conversation_id, has_read columns. */
data class MessageReadStatus(
    val messageId: String,
    val conversationId: String,
    val hasRead: Boolean,
)
