package unnamed;

public abstract class DefaultCacheConfig {
    public static final ColorScheme3 DEFAULT_CACHE;

    static {
        SettingsScreenRouter settingsScreenRouter = new SettingsScreenRouter((byte) 21);
        DEFAULT_CACHE = new ColorScheme3(1365947192, false, settingsScreenRouter);
    }
}
