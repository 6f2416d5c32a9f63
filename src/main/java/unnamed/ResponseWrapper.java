/*
 * Protobuf lite builder over the given message, adding nothing to its superclass.
 */
package unnamed;

public final class ResponseWrapper extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ResponseWrapper(com.google.protobuf.GeneratedMessageLite target) {
        super(target);
    }
}
