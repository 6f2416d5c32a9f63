/*
 * Checked exception that carries a message, optionally a cause, and a type narrowed to a byte, so
 * 300 becomes 44. checkNotEmpty rejects a null or empty message after super has run.
 */
package unnamed;

public final class MessageException2 extends Exception {
    public final byte type;

    public MessageException2(String message, int type) {
        super(message);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.type = (byte) type;
    }

    public MessageException2(int type, Exception exception, String message) {
        super(message, exception);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.type = (byte) type;
    }
}
