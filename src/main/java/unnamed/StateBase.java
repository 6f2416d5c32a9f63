package unnamed;

/**
 * Base of the state holders SettingsState and PendingRequestState; their users read no member of it.
 */
public abstract class StateBase {
}
