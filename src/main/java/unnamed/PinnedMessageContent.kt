package unnamed

/** A pinned message's id, category and content, as the pin list of a conversation reads them. */
data class PinnedMessageContent(
    val messageId: String,
    override val type: String,
    val content: String?,
) : TypedMessage
