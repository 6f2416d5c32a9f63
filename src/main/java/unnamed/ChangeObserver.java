/*
 * Gives Listener a separate interface name and adds no methods of its own.
 */
package unnamed;

public interface ChangeObserver extends Listener {
}
