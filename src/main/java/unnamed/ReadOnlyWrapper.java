package unnamed;

/**
 * This class adds nothing to the lite builder. It only passes the message to the superclass constructor.
 */
public final class ReadOnlyWrapper extends GeneratedMessageLite.Builder {
    public ReadOnlyWrapper(GeneratedMessageBase message) {
        super(message);
    }
}
