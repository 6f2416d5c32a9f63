package unnamed;

public final class MessageException2 extends Exception {
    public final byte type;

    public MessageException2(String message, int type) {
        super(message);
        Preconditions3.checkNotEmpty(message, "Provided message must not be empty.");
        this.type = (byte) type;
    }

    public MessageException2(int type, Exception exception, String message) {
        super(message, exception);
        Preconditions3.checkNotEmpty(message, "Provided message must not be empty.");
        this.type = (byte) type;
    }
}
