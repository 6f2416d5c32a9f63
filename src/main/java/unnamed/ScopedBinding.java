/*
 * Marker interface that extends BindingMarker without adding members.
 */
package unnamed;

public interface ScopedBinding extends BindingMarker {
}
