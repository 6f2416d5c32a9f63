/*
 * Builds a single Settings from ConfigDefaults.DEFAULT and that default's name.
 */
package unnamed;

public final class ConfigHolder {

    public final Settings settings;

    public ConfigHolder() {
        this.settings = new Settings(ConfigDefaults.DEFAULT, ConfigDefaults.DEFAULT.getName());
    }
}
