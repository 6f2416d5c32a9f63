/*
 * Shows locations on one of two map views behind a single API. At construction it picks a Google
 * Maps MapView or an osmdroid MapView from LoadingIndicator.isOsmMapEnabled(). Because useOsmMap
 * is final, showLocation, clearMarkers, zoomTo and the onCreate and onDestroy forwards all branch
 * on that one fixed choice for the object's lifetime. The Google path does nothing until the
 * public googleMap field is assigned from outside. The osmdroid path does nothing while osmMapView
 * is null.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.Lazy;
import kotlin.LazyKt;

import one.mixin.android.ui.conversation.location.MixinLatLng;

import org.osmdroid.api.IMapController;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import java.util.List;

public final class MapWrapper {
    public IMapController controller;
    public final Context context;
    public final double iconSize;
    /**
     * Holds one osmdroid Marker, built on first use and reused by every showLocation call. It
     * yields null when osmMapView is null.
     */
    public final Lazy markerOverlay$delegate;
    public final MapView googleMapView;
    public final org.osmdroid.views.MapView osmMapView;
    /**
     * Stays null until set from outside. While it is null, every Google-path method silently
     * returns without effect.
     */
    public GoogleMap googleMap;
    public final boolean useOsmMap;

    public MapWrapper(Context context, MapView googleMapView, org.osmdroid.views.MapView osmMapView) {
        this.context = context;
        this.googleMapView = googleMapView;
        this.osmMapView = osmMapView;

        this.iconSize = DimenUtils.dpToPx(0x40);
        boolean useOsm = LoadingIndicator.isOsmMapEnabled();
        this.useOsmMap = useOsm;

        // googleMapView must be non-null because its visibility is set unconditionally. Exactly
        // one of the two views ends up visible, and osmMapView may be null.
        googleMapView.setVisibility(!useOsm ? View.VISIBLE : View.GONE);
        if (osmMapView != null) {
            osmMapView.setVisibility(useOsm ? View.VISIBLE : View.GONE);
        }

        // Tile source, multi-touch and transient state are configured only when osmdroid is the
        // chosen map.
        if (useOsm && osmMapView != null) {
            osmMapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
            osmMapView.setMultiTouchControls(true);
            osmMapView.setHasTransientState(true);
        }

        // Lazy, so the Marker is only created once the osmdroid path first shows a location.
        this.markerOverlay$delegate = LazyKt.lazy(() -> this.osmMapView != null ? new Marker(this.osmMapView) : null);
    }

    /**
     * On Google Maps, each call adds a further default-icon marker, so earlier ones stay until
     * clearMarkers. On osmdroid, the single shared marker is moved instead.
     */
    public final void showLocation(MixinLatLng position) {
        if (!this.useOsmMap) {
            GoogleMap googleMap = this.googleMap;
            if (googleMap != null) {
                // marker options with position + icon
                MarkerOptions markerOpts = new MarkerOptions();
                markerOpts.position(new LatLng(position.latitude, position.longitude));
                markerOpts.icon(BitmapDescriptorFactory.defaultMarker());
                googleMap.addMarker(markerOpts);
            }
        } else {
            Marker overlay = (Marker) this.markerOverlay$delegate.getValue();
            if (overlay != null) {
                org.osmdroid.views.MapView mv = this.osmMapView;

                if (mv != null) {
                    List<Overlay> overlays = mv.getOverlays();
                    if (overlays != null) {
                        // Removing before re-adding keeps the shared marker in the overlay list
                        // only once. On the first call it was never added, so the remove has no
                        // effect.
                        overlays.remove(overlay);
                    }
                }

                // move the marker to the new position
                double lat = position.latitude;
                double lon = position.longitude;

                GeoPoint geoPoint = new GeoPoint(lat, lon, 0.0);
                // setPosition re-opens a shown info window at the new point.
                overlay.setPosition(geoPoint);
                // The anchor (0.5, 1.0) puts the icon's bottom centre on the point, so a
                // pin-shaped image points at the location.
                overlay.setAnchor(0.5f, 1.0f);

                // set overlay icon from resource id
                Drawable icon = this.context.getDrawable(0x7f08047d);
                // If the drawable lookup returns null, osmdroid's default marker icon is used
                // instead.
                if (icon != null) {
                    overlay.setIcon(icon);
                } else {
                    overlay.setDefaultIcon();
                }

                if (mv != null) {
                    List<Overlay> overlays2 = mv.getOverlays();
                    if (overlays2 != null) {
                        overlays2.add(overlay);
                    }
                }

                if (mv != null) {
                    // invalidate asks the view to redraw, so the moved marker appears without
                    // waiting for some other redraw.
                    mv.invalidate();
                }
            }
        }
    }

    /**
     * On osmdroid this clears every overlay, not only markers added by this class. A
     * RemoteException from Google is rethrown by GoogleMap as a RuntimeRemoteException.
     */
    public final void clearMarkers() {
        // Clearing the overlay list alone does not repaint, so the view is invalidated afterwards.
        if (this.useOsmMap) {
            org.osmdroid.views.MapView mv = this.osmMapView;
            if (mv != null) {
                List<Overlay> overlays = mv.getOverlays();
                if (overlays != null) {
                    overlays.clear();
                }
            }
            if (mv != null) {
                mv.invalidate();
            }
        } else {
            GoogleMap googleMap = this.googleMap;
            if (googleMap != null) {
                googleMap.clear();
            }
        }
    }

    /**
     * The two back ends use different zoom levels, 16 on osmdroid and 13 on Google Maps, so the
     * same position is framed differently.
     */
    public final void zoomTo(MixinLatLng position) {
        double lon = position.longitude;
        double lat = position.latitude;

        position.getClass();

        if (this.useOsmMap) {
            org.osmdroid.views.MapView mv = this.osmMapView;
            if (mv != null) {
                IMapController controller = mv.getController();
                if (controller != null) {
                    controller.setZoom(16.0);
                    GeoPoint geoPoint = new GeoPoint(lat, lon);
                    controller.setCenter(geoPoint);
                }
            }
            if (mv != null) {
                mv.invalidate();
            }
        } else {
            GoogleMap googleMap = this.googleMap;
            if (googleMap != null) {
                // moveCamera jumps straight to the position and zoom without animating.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 13.0f));
            }
        }
    }

    public final void onCreate(Bundle savedInstanceState) {
        if (!this.useOsmMap) {
            MapView view = this.googleMapView;
            // StrictMode is relaxed to permit everything only while the Google MapView's onCreate
            // runs. The finally block restores the previous policy even if onCreate throws, so the
            // relaxation does not carry over to later code on this thread.
            StrictMode.ThreadPolicy old = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(old).permitAll().build());
            try {
                view.onCreate(savedInstanceState);
            } finally {
                StrictMode.setThreadPolicy(old);
            }
        } else {
            org.osmdroid.views.MapView mv = this.osmMapView;
            if (mv != null) {
                // The osmdroid view has no onCreate here, so its onAttachedToWindow is invoked
                // directly instead.
                mv.onAttachedToWindow();
            }
        }
    }

    public final void onDestroy() {
        if (!this.useOsmMap) {
            // Only the Google view receives a destroy callback; the osmdroid view is detached
            // instead.
            this.googleMapView.onDestroy();
        } else {
            org.osmdroid.views.MapView mv = this.osmMapView;
            if (mv != null) {
                // Detaches the overlays, last to first, and the tiles.
                mv.onDetach();
            }
        }
    }
}
