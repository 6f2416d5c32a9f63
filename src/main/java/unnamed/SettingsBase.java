package unnamed;

/**
 * Base of a settings object (DefaultSettings.DEFAULT is the shared default).
 */
public abstract class SettingsBase {
}
