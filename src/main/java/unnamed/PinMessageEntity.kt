package unnamed

/** A row of the `pin_messages` table; the write adapters bind its fields in column order. */
data class PinMessageEntity(
    val messageId: String,  // message_id
    val conversationId: String,  // conversation_id
    val createdAt: String,  // created_at
)
