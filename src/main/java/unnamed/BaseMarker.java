/*
 * Marker type that extends MarkerElement without declaring any members of its own.
 */
package unnamed;

import unnamed.markers.MarkerElement;

public interface BaseMarker extends MarkerElement {
}
