/*
 * Marker type: it adds no members to AnimatedFraction and only narrows the type.
 */
package unnamed;

public interface ChildMarkerInterface extends AnimatedFraction {
}
