package unnamed;

/**
 * Adds no members to Listener.
 */
public interface Dispatchable extends Listener {
}
