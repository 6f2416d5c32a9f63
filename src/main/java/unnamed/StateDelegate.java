/*
 * Protobuf lite builder over a given message, adding no behavior to GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class StateDelegate extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StateDelegate(GeneratedMessageLite message) {
        super(message);
    }
}
