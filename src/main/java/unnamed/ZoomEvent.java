/*
 * Immutable event carrying a map view and a zoom level, with a toString for readable output.
 */
package unnamed;

import org.osmdroid.views.MapView;

public final class ZoomEvent
{
    public final MapView mapView;
    public final double zoomLevel;

    public ZoomEvent(final MapView mapView, final double zoomLevel) {
        this.mapView = mapView;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public final String toString() {
        // Prints, for example, ZoomEvent [source=<view text>, zoomLevel=12.5], with the double
        // shown in its decimal form.
        return "ZoomEvent [source=" + this.mapView + ", zoomLevel=" + this.zoomLevel + "]";
    }
}
