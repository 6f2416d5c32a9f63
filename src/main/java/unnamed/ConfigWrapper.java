package unnamed;

/**
 * Passes the default message to GeneratedBuilder and adds no behaviour.
 */
public final class ConfigWrapper extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ConfigWrapper(com.google.protobuf.GeneratedMessageLite defaultMessage) {
        super(defaultMessage);
    }
}
