/*
 * Marker interface that extends Listener and adds no members of its own.
 */
package unnamed;

public interface SharedMarker extends Listener {
}
