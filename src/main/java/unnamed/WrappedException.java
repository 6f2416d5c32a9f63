/*
 * A checked exception that takes a message, a cause or both, each passed unchanged to Exception.
 */
package unnamed;

public final class WrappedException extends Exception {
    public WrappedException(String message) {
        super(message);
    }

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
