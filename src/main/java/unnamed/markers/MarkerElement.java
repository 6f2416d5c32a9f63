/*
 * A marker interface that declares no methods at all.
 */
package unnamed.markers;

public interface MarkerElement {
}
