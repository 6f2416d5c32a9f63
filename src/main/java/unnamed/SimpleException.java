/*
 * Checked exception carrying only a message, with no cause attached.
 */
package unnamed;

public final class SimpleException extends Exception {
    public SimpleException(String message) {
        super(message);
    }
}
