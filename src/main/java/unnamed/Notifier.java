/*
 * Marker interface that adds nothing to Listener except a separate type.
 */
package unnamed;

public interface Notifier extends Listener {

}
