package unnamed;

public final class HashConfig {

    public static final ColorScheme3 DEFAULT_HASHER;

    static {
        SettingsScreenRouter router = new SettingsScreenRouter((byte) 26);
        DEFAULT_HASHER = new ColorScheme3(1228654288, false, router);
    }
}
