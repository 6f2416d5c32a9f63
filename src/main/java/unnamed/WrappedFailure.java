/*
 * Protobuf-lite builder subclass that only forwards its default instance to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class WrappedFailure extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WrappedFailure(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
