package unnamed;

/**
 * Unchecked, so callers need not declare it.
 */
public class LibraryException extends RuntimeException {

    /**
     * Constructs a new {@code LibraryException} that includes the given
     * message.
     * @param message a String that describes the error.
     */
    public LibraryException(String message) {
        super(message);
    }

    /**
     * Constructs a new {@code LibraryException} that includes the given
     * message and Exception.
     * @param message a String that describes the error.
     * @param cause exception causing the error.
     */
    public LibraryException(String message, Throwable cause) {
        super(message, cause);
    }
}
