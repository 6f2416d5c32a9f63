/*
 * Forwards analytics events to an AppMeasurementSdk once OriginChecks accepts them, and keeps at
 * most one listener per origin in a shared concurrent map. logEvent runs three checks in order and
 * silently drops the event if any of them fails. registerListener creates a listener only for the
 * origins "fiam" and "clx". It returns null when the origin is rejected, is some other origin, or
 * already has a non-null listener.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsEventLogger implements EventLoggerApi {
    public static volatile AnalyticsEventLogger instance;
    public final AppMeasurementSdk measurementSdk;
    public final ConcurrentHashMap listeners;

    public AnalyticsEventLogger(AppMeasurementSdk measurementSdk) {
        Checks.requireNonNull(measurementSdk);
        this.measurementSdk = measurementSdk;
        listeners = new ConcurrentHashMap<>();
    }

    public final void logEvent(String origin, String name, Bundle params) {
        if (OriginChecks.isValidOrigin(origin) && OriginChecks.isValidEvent(name, params)
                && OriginChecks.isValidForOrigin(origin, name, params)) {
            if ("clx".equals(origin) && "_ae".equals(name)) {
                // This writes into the caller's own Bundle, so the caller sees the added "_r" key
                // after the call returns.
                params.putLong("_r", 1L);
            }
            measurementSdk.logEvent(origin, name, params);
        }
    }

    public final ListenerHandle registerListener(String origin, ListenerCallback callback) {
        if (OriginChecks.isValidOrigin(origin)) {
            boolean empty = origin.isEmpty();
            ConcurrentHashMap listeners = this.listeners;
            if (empty || !listeners.containsKey(origin) || listeners.get(origin) == null) {
                boolean isFiam = "fiam".equals(origin);
                AppMeasurementSdk measurementSdk = this.measurementSdk;
                Object listener;
                if (isFiam) {
                    listener = new FiamListener(measurementSdk, callback);
                } else if ("clx".equals(origin)) {
                    listener = new ClxListener(measurementSdk, callback);
                } else {
                    listener = null;
                }
                if (listener != null) {
                    listeners.put(origin, listener);
                    // The handle is built only from a constant byte, so nothing about the origin
                    // or the listener is passed into it.
                    return new ListenerHandle((byte) 14);
                }
            }
        }
        return null;
    }
}
