package unnamed

/** A row of the `remote_messages_status` table; the write adapters bind its fields in column order. */
data class RemoteMessageStatus(
    val messageId: String,  // message_id
    val conversationId: String,  // conversation_id
    val status: String,  // status
)
