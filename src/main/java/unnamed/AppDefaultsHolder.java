/*
 * Exposes AppDefaults.INSTANCE as the interface constant DEFAULTS.
 */
package unnamed;

public interface AppDefaultsHolder {
    public static final AppDefaults DEFAULTS = AppDefaults.INSTANCE;
}
