package unnamed;

/**
 * Only forwards the message to bitcoinj's VerificationException, so callers can catch this case by its own type.
 */
public final class MessageError2 extends org.bitcoinj.core.VerificationException {
    public MessageError2(String msg) {
        super(msg);
    }
}
