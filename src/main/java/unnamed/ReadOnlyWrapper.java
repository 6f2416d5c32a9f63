package unnamed;

/**
 * This class adds nothing to ListUtils. It only passes the message to the superclass constructor.
 */
public final class ReadOnlyWrapper extends ListUtils {
    public ReadOnlyWrapper(GeneratedMessageBase message) {
        super(message);
    }
}
