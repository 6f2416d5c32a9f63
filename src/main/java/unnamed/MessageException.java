package unnamed;

public class MessageException extends AppException {

    /** For subclasses that supply the message themselves (they override getMessage). */
    public MessageException() {
        super((String) null);
    }

    public MessageException(String msg) {
        super(msg);
    }

    public MessageException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
