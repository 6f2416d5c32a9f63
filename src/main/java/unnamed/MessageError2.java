package unnamed;

/**
 * Only forwards the message to BaseMessageError, so callers can catch this case by its own type.
 */
public final class MessageError2 extends BaseMessageError {
    public MessageError2(String msg) {
        super(msg);
    }
}
