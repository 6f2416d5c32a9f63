/*
 * Protobuf-lite base whose mutableMessage replaces a MessageData flagged as shared with its clone
 * before returning it, so writes made through mutableMessage leave the shared instance untouched.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract class CopyOnWriteMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    protected MessageData message = MessageData.DEFAULT_INSTANCE;

    public final MessageData mutableMessage() {
        MessageData messageData = this.message;
        if (messageData.shared) {
            MessageData messageDataClone = messageData.clone();
            this.message = messageDataClone;
            return messageDataClone;
        }
        return messageData;
    }
}
