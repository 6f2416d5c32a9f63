/*
 * Extends BaseMarker and declares no members of its own.
 */
package unnamed;

public interface ExtendedMarker2 extends BaseMarker {
}
