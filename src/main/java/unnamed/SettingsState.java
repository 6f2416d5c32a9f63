/*
 * Mutable state holding enabled and visible flags plus a settings config.
 */
package unnamed;

public final class SettingsState extends StateBase {
    public boolean enabled;
    public boolean visible;
    public SettingsConfig config;
}
