/*
 * Protobuf-lite builder over LiteMessage; it only passes the message to its superclass.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class LeafAction extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LeafAction(LiteMessage message) {
        super(message);
    }
}
