package one.mixin.android.ui.conversation.location;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import one.mixin.android.R;
import unnamed.GeoAddress;
import unnamed.LocationCallback;
import unnamed.LocationHeaderAdapter;
import unnamed.LocationItem;
import unnamed.LocationPayload;
import unnamed.MapWrapper;

/**
 * The location screen: a map (Google's, or osmdroid's where Google Play services is absent) with
 * the device's position. With a "location" extra it shows that location; without, it asks for the
 * location permission, follows the GPS fix, and its first row sends the current location back to
 * the caller as the result's "location" extra.
 */
public class LocationActivity extends AppCompatActivity {
    public static final int $stable = 8;
    public static int stateCode;

    public static final String LOCATION = "location";

    public MapWrapper mixinMapView;
    public AlertDialog gpsDialog;
    /** The last fix read on the permission grant. */
    public MixinLatLng currentPosition;
    /** The device's location as last reported. */
    public MixinLatLng currentLocation;
    /** Whether the map still waits to be centred on the first fix. */
    public boolean zoomPending = true;
    private LocationItem selected;
    private LocationHeaderAdapter headerAdapter;
    private LocationPayload shownLocation;
    /** The permission's request is out: a screen recreated meanwhile gets its answer and asks no second time. */
    private boolean asking;

    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            updateCurrentLocation(new MixinLatLng(location.getLatitude(), location.getLongitude()));
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            granted -> {
                asking = false;
                new LocationCallback(this, (byte) 2).invoke(granted);
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.osmdroid.config.Configuration.getInstance().setUserAgentValue(getPackageName());
        setContentView(R.layout.activity_location);
        mixinMapView = new MapWrapper(this, findViewById(R.id.google_map_view), findViewById(R.id.osm_map_view));
        mixinMapView.onCreate(savedInstanceState);
        shownLocation = getIntent().getParcelableExtra(LOCATION);
        if (!mixinMapView.useOsmMap) {
            mixinMapView.googleMapView.getMapAsync(map -> {
                mixinMapView.googleMap = map;
                showPoints();
                // A fix read before the map was ready could not centre it (zoomTo does nothing without the map).
                if (shownLocation == null && selected == null && currentLocation != null) mixinMapView.zoomTo(currentLocation);
            });
        }
        RecyclerView recycler = findViewById(R.id.location_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        if (shownLocation != null) {
            showPoints();
            return;
        }
        headerAdapter = new LocationHeaderAdapter(() -> {
            MixinLatLng current = currentLocation;
            if (current != null) {
                sendLocation(new LocationPayload(current.latitude, current.longitude, null, null, null, 16, null));
            }
            return kotlin.Unit.INSTANCE;
        });
        recycler.setAdapter(headerAdapter);
        asking = savedInstanceState != null && savedInstanceState.getBoolean("asking");
        if (!asking) {
            asking = true;
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("asking", asking);
    }

    /** Puts the markers on the map: the shown location, else the current one and the chosen place. */
    private void showPoints() {
        mixinMapView.clearMarkers();
        if (shownLocation != null) {
            MixinLatLng point = new MixinLatLng(shownLocation.latitude, shownLocation.longitude);
            mixinMapView.showLocation(point);
            mixinMapView.zoomTo(point);
            return;
        }
        if (currentLocation != null) {
            mixinMapView.showLocation(currentLocation);
        }
        if (selected != null) {
            mixinMapView.showLocation(new MixinLatLng(selected.getLocation().getLat(), selected.getLocation().getLng()));
        }
    }

    public LocationHeaderAdapter locationAdapter() {
        return headerAdapter;
    }

    public LocationItem selectedLocation() {
        return selected;
    }

    /** A place chosen from the list: marked and centred on the map. */
    public void selectLocation(LocationItem item) {
        selected = item;
        showPoints();
        mixinMapView.zoomTo(new MixinLatLng(item.getLocation().getLat(), item.getLocation().getLng()));
    }

    public void updateCurrentLocation(MixinLatLng location) {
        currentLocation = location;
        showPoints();
        if (zoomPending && selected == null) {
            mixinMapView.zoomTo(location);
            zoomPending = false;
        }
    }

    /** Hands the location back to the caller and closes. */
    public void sendLocation(LocationPayload payload) {
        setResult(RESULT_OK, new Intent().putExtra(LOCATION, payload));
        finish();
    }

    // Google's map view draws only while resumed: the screen's lifecycle is forwarded to it.
    @Override
    protected void onResume() {
        super.onResume();
        if (!mixinMapView.useOsmMap) mixinMapView.googleMapView.onResume();
    }

    @Override
    protected void onPause() {
        if (!mixinMapView.useOsmMap) mixinMapView.googleMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LocationManager locationManager = getSystemService(LocationManager.class);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        if (gpsDialog != null) {
            gpsDialog.dismiss();
        }
        mixinMapView.onDestroy();
        super.onDestroy();
    }
}
