package unnamed;

public final class DefaultConfig {
    /**
     * Built once when the class loads; every reader gets this same instance.
     */
    public static final ColorScheme3 DEFAULT_CONFIG;

    static {
        ColorScheme colorScheme = new ColorScheme((byte) 8);
        DEFAULT_CONFIG = new ColorScheme3(1919344530, false, colorScheme);
    }
}
