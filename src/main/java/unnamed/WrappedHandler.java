/*
 * Protobuf-lite builder started from the given message instance.
 */
package unnamed;

public final class WrappedHandler extends com.google.protobuf.GeneratedMessageLite.Builder {
    public WrappedHandler(com.google.protobuf.GeneratedMessageLite protoMessage7) {
        super(protoMessage7);
    }
}
