package unnamed;

public abstract class BaseProtoMessage extends MessageBase implements MessageContract {
    public static final int INITIAL_VALUE = 0;

    protected BaseProtoMessage() {
        super(null);
    }
}
