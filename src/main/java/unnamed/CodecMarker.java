package unnamed;

/**
 * Adds no members to Listener.
 */
public interface CodecMarker extends Listener {
}
