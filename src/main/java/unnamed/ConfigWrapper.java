package unnamed;

/**
 * Passes the default message to GeneratedBuilder and adds no behaviour.
 */
public final class ConfigWrapper extends GeneratedBuilder {
    public ConfigWrapper(DefaultMessage defaultMessage) {
        super(defaultMessage);
    }
}
