package unnamed;

/** An unchecked failure with a message. */
public class BaseFailureException extends RuntimeException {
    public BaseFailureException(String message) {
        super(message);
    }
}
