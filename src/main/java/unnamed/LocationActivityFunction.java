/*
 * A no-argument function bound to a LocationActivity, where the kind byte picks one of four
 * actions. Kind 0 reads the location payload from the launching intent, kind 1 sends the current
 * location, and the remaining kinds build one of two adapters. Kind 2 gives its header adapter
 * another instance of this class with kind 1, so that adapter's first callback sends the
 * activity's current location.
 */
package unnamed;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.conversation.location.LocationActivity;

public final class LocationActivityFunction implements Function0 {
    public final byte kind;
    public final LocationActivity activity;

    public LocationActivityFunction(LocationActivity locationActivity, byte b) {
        this.kind = b;
        this.activity = locationActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                LocationActivity locationActivity = this.activity;
                Intent intent = locationActivity.getIntent();
                intent.getClass();
                // Reads the parcelable stored under the "location" extra as a LocationPayload and
                // returns it as the function's result.
                return (LocationPayload) BundleUtils.getParcelable(intent, "location", LocationPayload.class);
            case 1:
                GeoPoint currentLocation = this.activity.currentLocation;
                // Nothing is sent while the activity has no current location. The payload carries
                // only latitude and longitude, and the remaining constructor arguments are passed
                // as shown.
                if (currentLocation != null) {
                    LocationActivity locationActivity2 = this.activity;
                    locationActivity2.sendLocation(new LocationPayload(currentLocation.latitude, currentLocation.longitude, null, null, null, 16, null));
                }
                return unit;
            case 2:
                LocationActivity locationActivity3 = this.activity;
                return new LocationHeaderAdapter(new LocationActivityFunction(locationActivity3, (byte) 1), new LocationActivityAction(locationActivity3, (byte) 0));
            // Every kind other than 0, 1 and 2 lands here and builds an asset list adapter with a
            // kind-1 action.
            default:
                LocationActivity locationActivity4 = this.activity;
                return new AssetListAdapter(new LocationActivityAction(locationActivity4, (byte) 1));
        }
    }
}
