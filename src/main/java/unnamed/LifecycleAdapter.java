/*
 * Protobuf lite builder subclass that hands the given message straight to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

public final class LifecycleAdapter extends com.google.protobuf.GeneratedMessageLite.Builder {
    public LifecycleAdapter(com.google.protobuf.GeneratedMessageLite builderConfig) {
        super(builderConfig);
    }
}
