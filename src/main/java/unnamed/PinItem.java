package unnamed;

/** A message to pin or unpin (the selection's): its id, conversation, category and content. */
public record PinItem(String messageId, String conversationId, String category, String content) {
}
