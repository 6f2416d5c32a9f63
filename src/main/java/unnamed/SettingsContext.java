package unnamed;

/** The context settings state is read in. */
public interface SettingsContext {
}
