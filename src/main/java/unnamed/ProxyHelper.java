/*
 * A protobuf lite builder that passes the given message to GeneratedMessageLite.Builder and adds
 * nothing.
 */
package unnamed;

public final class ProxyHelper extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ProxyHelper(com.google.protobuf.GeneratedMessageLite target) {
        super(target);
    }
}
