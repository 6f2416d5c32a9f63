/*
 * Marker interface extending Listener without adding members.
 */
package unnamed;

public interface Loadable2 extends Listener {
}
