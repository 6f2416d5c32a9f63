/*
 * Protobuf-lite builder that passes the given message straight to Builder's constructor.
 */
package unnamed;

public final class ScopedObserver extends com.google.protobuf.GeneratedMessageLite.Builder {

    public ScopedObserver(final com.google.protobuf.GeneratedMessageLite view) {
        super(view);
    }
}
