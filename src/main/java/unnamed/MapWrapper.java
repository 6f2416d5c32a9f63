package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.View;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shows one map backend, chosen once at construction: the Google map view or the osmdroid view.
 * Every method branches on useOsmMap and touches only that backend.
 */
public final class MapWrapper {
    public ff8 controller;
    public final Context context;
    public final double iconSize;
    public final kqi markerOverlay$delegate;
    public final MapView googleMapView;
    public final org.osmdroid.views.MapView osmMapView;
    public eep googleMap;
    public final boolean useOsmMap;

    public MapWrapper(Context context, MapView googleMapView, org.osmdroid.views.MapView osmMapView) {
        this.context = context;
        this.googleMapView = googleMapView;
        this.osmMapView = osmMapView;

        // 64 dp converted to pixels.
        this.iconSize = DimenUtils.dpToPx(0x40);
        boolean useOsm = LoadingIndicator.isOsmMapEnabled();
        this.useOsmMap = useOsm;

        // Exactly one of the two views stays visible and the other is set to GONE.
        googleMapView.setVisibility(!useOsm ? View.VISIBLE : View.GONE);
        if (osmMapView != null) {
            osmMapView.setVisibility(useOsm ? View.VISIBLE : View.GONE);
        }

        // Tile source and touch settings are applied only when osmdroid is in use and its view is
        // present.
        if (useOsm && osmMapView != null) {
            osmMapView.setTileSource(z3j.a);
            osmMapView.setMultiTouchControls(true);
            osmMapView.setHasTransientState(true);
        }

        this.markerOverlay$delegate = l1a.b(new ThunkDispatcher((byte)0xb, this));
    }

    /**
     * On Google, each call adds another marker, and nothing happens while googleMap is null. On
     * osmdroid, the single overlay is moved instead.
     */
    public final void showLocation(MapLocation position) {
        if (!this.useOsmMap) {
            eep googleMap = this.googleMap;
            if (googleMap != null) {
                // marker options with position + icon
                pya markerOpts = new pya();
                markerOpts.d = new LatLng(position.latitude, position.longitude);
                markerOpts.s = n9o.b();
                googleMap.u(markerOpts);
            }
        } else {
            iya overlay = (iya) this.markerOverlay$delegate.getValue();
            if (overlay != null) {
                org.osmdroid.views.MapView mv = this.osmMapView;

                if (mv != null) {
                    List<wkd> overlays = mv.getOverlays();
                    if (overlays != null) {
                        // The overlay is removed before it is re-added, so repeated calls leave it
                        // in the list only once.
                        overlays.remove(overlay);
                    }
                }

                // move the marker to the new position
                double lat = position.latitude;
                double lon = position.longitude;

                bl7 geoPoint = new bl7();
                geoPoint.e = lat;
                geoPoint.d = lon;
                geoPoint.i = 0.0;
                overlay.d = geoPoint;

                if (overlay.e()) {
                    oya bubble = overlay.b;
                    if (bubble != null) {
                        bubble.a();
                    }
                    overlay.g();
                }

                x32 bounds = new x32(lat, lon, lat, lon);
                overlay.e = 0.5f;
                overlay.f = 1.0f;

                // set overlay icon from resource id
                Drawable icon = this.context.getDrawable(0x7f08047d);
                // If the drawable cannot be loaded, overlay.f() is called instead of setting an
                // icon.
                if (icon != null) {
                    overlay.c = icon;
                } else {
                    overlay.f();
                }

                if (mv != null) {
                    List<wkd> overlays2 = mv.getOverlays();
                    if (overlays2 != null) {
                        overlays2.add(overlay);
                    }
                }

                // Redraw so the overlay list change shows.
                if (mv != null) {
                    mv.invalidate();
                }
            }
        }
    }

    /**
     * On osmdroid this clears every overlay, not only markers added by this class. A
     * RemoteException from Google is handed to xnm.h, not rethrown.
     */
    public final void clearMarkers() {
        if (this.useOsmMap) {
            org.osmdroid.views.MapView mv = this.osmMapView;
            if (mv != null) {
                List<wkd> overlays = mv.getOverlays();
                if (overlays != null) {
                    overlays.clear();
                }
            }
            if (mv != null) {
                mv.invalidate();
            }
        } else {
            eep googleMap = this.googleMap;
            if (googleMap != null) {
                try {
                    v8o proxy = (v8o) googleMap.e;
                    proxy.O0(proxy.M0(), 14); // clear
                } catch (RemoteException e) {
                    xnm.h(e);
                }
            }
        }
    }

    /**
     * Zoom levels differ by backend: 16 on osmdroid, 13 on Google.
     */
    public final void zoomTo(MapLocation position) {
        double lon = position.longitude;
        double lat = position.latitude;

        position.getClass();

        if (this.useOsmMap) {
            org.osmdroid.views.MapView mv = this.osmMapView;
            if (mv != null) {
                ff8 controller = mv.getController();
                if (controller != null) {
                    fva mapController = (fva) controller;
                    mapController.a.e(16.0);
                    bl7 geoPoint = new bl7(lat, lon);
                    mapController.b(geoPoint);
                }
            }
            if (mv != null) {
                mv.invalidate();
            }
        } else {
            eep googleMap = this.googleMap;
            if (googleMap != null) {
                b7g cameraUpdate = amo.o(new LatLng(lat, lon), 13.0f);
                try {
                    v8o proxy = (v8o) googleMap.e;
                    wf8 update = (wf8) cameraUpdate.e;
                    Parcel parcel = proxy.M0();
                    spn.c(parcel, update);
                    proxy.O0(parcel, 4); // moveCamera
                } catch (RemoteException e) {
                    xnm.h(e);
                }
            }
        }
    }

    /**
     * The thread's StrictMode policy is relaxed to permitAll during Google map creation. The
     * finally block restores the previous policy even if creation throws.
     */
    public final void onCreate(Bundle savedInstanceState) {
        if (!this.useOsmMap) {
            MapView view = this.googleMapView;
            StrictMode.ThreadPolicy old = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(old).permitAll().build());
            try {
                b71 cache = view.d;
                cache.getClass();
                cache.e(savedInstanceState, new nim(cache, savedInstanceState));

                if (cache.a == null) {
                    b71.d(view);
                }
            } finally {
                StrictMode.setThreadPolicy(old);
            }
        } else {
            org.osmdroid.views.MapView mv = this.osmMapView;
            if (mv != null) {
                // The osmdroid view is attached by calling onAttachedToWindow directly.
                mv.onAttachedToWindow();
            }
        }
    }

    public final void onDestroy() {
        if (!this.useOsmMap) {
            b71 cache = this.googleMapView.d;
            cache.getClass();
            cache.e(null, new xim(cache, (byte)1));
        } else {
            org.osmdroid.views.MapView mv = this.osmMapView;
            if (mv != null) {
                s25 overlayManager = (s25) mv.getOverlayManager();
                f4j holder = overlayManager.d;
                forward(overlayManager);
            }

            iya overlay = (iya) this.markerOverlay$delegate.getValue();
        }
    }

    // Walks the overlays from last to first, retrying when the list changes while the iterator is created.
    private static void forward(s25 overlayManager) {
        while (true) {
            ListIterator iterator;
            try {
                CopyOnWriteArrayList overlays = overlayManager.e;
                // The size can shrink before the iterator is created, which makes listIterator
                // throw. The loop then reads the size again.
                iterator = overlays.listIterator(overlays.size());
            } catch (IndexOutOfBoundsException e) {
                continue;
            }
            ufk reversedIterator = new ufk(iterator);

            // The iterator walks a snapshot, so overlays added or removed meanwhile are not seen.
            while (((ListIterator)reversedIterator.e).hasPrevious()) {
                ((wkd)reversedIterator.next()).getClass();
            }
            break;
        }
    }
}
