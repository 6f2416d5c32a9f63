package unnamed;

/**
 * Holds shared defaults; loading this class also initializes ConfigDefaults.
 */
public abstract class ConfigHolder13 {
    public static final ConfigTagHelper defaults = new ConfigTagHelper((byte) 23);

    static {
        // Reading the shared instance makes sure its class is initialized.
        ConfigDefaults instance = ConfigDefaults.INSTANCE;
    }
}
