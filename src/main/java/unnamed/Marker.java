/*
 * Sub-interface of Listener that adds no members of its own.
 */
package unnamed;

public interface Marker extends Listener {
}
