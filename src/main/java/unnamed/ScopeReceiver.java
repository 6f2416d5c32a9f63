package unnamed;

/**
 * The scope a ResultCallback2 is handed with each result; its users call no member of it.
 */
public interface ScopeReceiver {
}
