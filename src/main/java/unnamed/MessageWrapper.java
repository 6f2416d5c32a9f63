package unnamed;

/**
 * Passes the message to BaseAction2 and adds no behaviour of its own.
 */
public final class MessageWrapper extends BaseAction2 implements MessageOrBuilder {
    public MessageWrapper(GeneratedMessageBase2 message) {
        super(message);
    }
}
