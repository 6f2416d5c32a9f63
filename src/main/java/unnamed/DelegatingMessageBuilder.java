/*
 * Protobuf lite builder that adds nothing of its own and passes the given message instance
 * straight to GeneratedMessageLite.Builder.
 */
package unnamed;

public final class DelegatingMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {

    public DelegatingMessageBuilder(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }

}
