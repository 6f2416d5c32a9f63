package unnamed;

/**
 * The failure a ResultCallback2 receives; its users read no member of it.
 */
public interface ResultError {
}
