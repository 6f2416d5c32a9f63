/*
 * Checked exception that carries only a message, with no cause.
 */
package unnamed;

public final class InvalidStateException extends Exception {
    public InvalidStateException(String message) {
        super(message);
    }
}
