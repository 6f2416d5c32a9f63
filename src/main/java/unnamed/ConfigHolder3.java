/*
 * Wraps one non-null ConfigOption. DEFAULT pairs ConfigOption.DEFAULT with OptionSet.DEFAULT,
 * which is null-checked when the class initialises.
 */
package unnamed;

import java.util.Objects;

public final class ConfigHolder3 {
    public static final ConfigHolder3 DEFAULT =
            new ConfigHolder3(ConfigOption.DEFAULT, Objects.requireNonNull(OptionSet.DEFAULT));

    public final ConfigOption config;

    public ConfigHolder3(ConfigOption config, OptionSet exposureFlags) {
        // Throws a NullPointerException on a null config before it is stored.
        config.getClass();
        this.config = config;
        ConfigOption.DEFAULT.getClass();
        OptionDefaults.DEFAULT.getClass();
    }
}
