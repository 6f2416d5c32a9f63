package unnamed;

/**
 * Unchecked, so callers do not have to declare or catch it.
 */
public class AppException extends RuntimeException {

    /**
     * Create a new instance with given error message.
     *
     * @param message a human readable message
     */
    public AppException(String message) {
        super(message);
    }

    /**
     * Create a new instance with given error message and nested exception.
     *
     * @param message a human readable message
     * @param t a nested exception
     */
    public AppException(String message, Throwable t) {
        super(message, t);
    }
}
