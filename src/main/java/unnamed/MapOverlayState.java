/*
 * Mutable holder that groups an osmdroid map view with its overlay, a set of markers and an icon;
 * only the map view is set at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.HashSet;

import org.osmdroid.views.MapView;

public final class MapOverlayState {
    public MapView mapView;
    public org.osmdroid.views.overlay.Overlay overlay;
    public final HashSet markers = new HashSet();
    public Drawable icon;

    public MapOverlayState(MapView mapView) {
        this.mapView = mapView;
    }
}
