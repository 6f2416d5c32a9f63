/*
 * Holds a SettingsSource; the SettingsContext argument is accepted but not stored.
 */
package unnamed;

public final class StateHolder11 {
    public final SettingsSource state;

    public StateHolder11(SettingsSource state, SettingsContext settingsContext) {
        this.state = state;
    }
}
