package unnamed;

public final class ConfigurationException2 extends RuntimeException {
    /**
     * Constructs a new ConfigurationException2 that includes the current stack
     * trace.
     */
    public ConfigurationException2(String description) {
        // Unchecked, so callers are not forced to catch it.
        super(description);
    }

}
