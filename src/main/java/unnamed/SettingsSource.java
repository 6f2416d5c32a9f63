package unnamed;

/** Where a StateHolder11 reads its settings state from. */
public interface SettingsSource {
}
