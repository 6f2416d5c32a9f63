/*
 * Marker subtype of Listener that adds no members of its own.
 */
package unnamed;

public interface DialogCallback extends Listener {
}
