package unnamed;

/**
 * The app defaults singleton AppDefaultsHolder exposes; its users read only INSTANCE.
 */
public final class AppDefaults {
    public static final AppDefaults INSTANCE = new AppDefaults();

    private AppDefaults() {
    }
}
