package unnamed

/** A row of `message_mentions`: the mentions (JSON) of one message and whether the mention was read. */
data class ItemEntry(
    val messageId: String,
    val conversationId: String,
    val mentions: String,
    val hasRead: Boolean,
)
