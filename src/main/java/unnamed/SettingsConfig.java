package unnamed;

/**
 * The configuration a SettingsState keeps (its config field); its users read no member of it.
 */
public interface SettingsConfig {
}
