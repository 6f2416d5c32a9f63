package unnamed;

/**
 * Adds no members to Listener and serves only as a separate type.
 */
public interface EmptyMarker2 extends Listener {
}
