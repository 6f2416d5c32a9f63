/*
 * Protobuf lite builder around the given message; all its behaviour comes from
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class WrappedNode extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WrappedNode(GeneratedMessageLite protoMessage) {
        super(protoMessage);
    }
}
