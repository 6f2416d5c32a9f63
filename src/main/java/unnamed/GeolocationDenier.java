/*
 * Deferred action that refuses a geolocation request: when invoked, it answers the stored callback
 * for the stored origin with allow set to false and retain set to false, then returns Unit.
 */
package unnamed;

import android.webkit.GeolocationPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GeolocationDenier implements Function0 {
    /**
     * Selects the switch branch in invoke; every branch, whatever the value, refuses the request
     * the same way.
     */
    public final byte variant;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationDenier(GeolocationPermissions.Callback callback, String str, byte b2) {
        this.variant = b2;
        this.callback = callback;
        this.origin = str;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                GeolocationPermissions.Callback callback = this.callback;
                // A null callback is skipped, so invoking still returns Unit without touching any
                // permission state.
                if (callback != null) {
                    callback.invoke(this.origin, false, false);
                }
                return Unit.INSTANCE;
            default:
                GeolocationPermissions.Callback callback2 = this.callback;
                if (callback2 != null) {
                    callback2.invoke(this.origin, false, false);
                }
                return Unit.INSTANCE;
        }
    }
}
