/*
 * Exception with either no message or a message passed up with 0.
 */
package unnamed;

public final class NamedException extends MessageException3 {
    public NamedException() {
    }

    public NamedException(String str) {
        super(str, 0);
    }
}
