/*
 * Unchecked exception built from a message, a cause, or both, each passed straight to
 * RuntimeException.
 */
package unnamed;

public class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String message) {
        super(message);
    }

    public AppRuntimeException(String str, Throwable b) {
        super(str, b);
    }

    public AppRuntimeException(Throwable b) {
        super(b);
    }
}
