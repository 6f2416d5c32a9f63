/*
 * A subinterface of Listener that declares no methods of its own.
 */
package unnamed;

public interface ExtensibleMarker extends Listener {
}
