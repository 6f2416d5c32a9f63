package unnamed;

/** One pinned (or unpinned) message as the pin message names it: its id, category and content. */
public record PinItemRow(String messageId, String category, String content) {
}
