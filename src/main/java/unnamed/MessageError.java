package unnamed;

public final class MessageError extends BaseError {
    public MessageError(String msg) {
        super(msg);
    }
}
