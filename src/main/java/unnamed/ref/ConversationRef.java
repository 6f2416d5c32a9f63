package unnamed.ref;

/** Reference DualHolder pairs with its payload (ConversationRef names unrelated types elsewhere). */
public interface ConversationRef {
}
