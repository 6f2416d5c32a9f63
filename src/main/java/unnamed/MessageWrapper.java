package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Passes the message to BaseAction2 and adds no behaviour of its own.
 */
public final class MessageWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MessageWrapper(GeneratedMessageBase2 message) {
        super(message);
    }
}
