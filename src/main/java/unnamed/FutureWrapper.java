/*
 * Protobuf lite builder that starts from the given message instance.
 */
package unnamed;

public final class FutureWrapper extends com.google.protobuf.GeneratedMessageLite.Builder {
    public FutureWrapper(com.google.protobuf.GeneratedMessageLite instance) {
        super(instance);
    }
}
