/*
 * Checked exception that carries either a message or an underlying cause.
 */
package unnamed;

public final class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }

    public CodecException(Throwable cause) {
        super(cause);
    }
}
