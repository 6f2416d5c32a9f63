package unnamed;

/**
 * Adds no members to Listener, so it serves only as a type tag.
 */
public interface ScopedProvider extends Listener {
}
