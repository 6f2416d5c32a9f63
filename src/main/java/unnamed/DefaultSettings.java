/*
 * Shared default instance of a SettingsBase subclass that adds no members.
 */
package unnamed;

public final class DefaultSettings extends SettingsBase {
    public static final DefaultSettings DEFAULT = new DefaultSettings();
}
