/*
 * Subclass of bitcoinj's VerificationException that only passes its message to the parent
 * constructor.
 */
package unnamed;

public final class MessageError extends org.bitcoinj.core.VerificationException {
    public MessageError(String msg) {
        super(msg);
    }
}
