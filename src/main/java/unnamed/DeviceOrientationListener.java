/*
 * Turns raw orientation degrees into one of four rotation codes (0 to 3), stores the code in a
 * shared OrientationState, and notifies the registered IntCallbacks only when the code changes.
 * Once a code is known, each bucket is narrower, and readings in the 10-degree gaps between
 * buckets keep the current code. Small wobbles near a boundary therefore do not flip it.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class DeviceOrientationListener extends OrientationEventListener {
    public final OrientationState listenerState;

    public DeviceOrientationListener(Context context, OrientationState state) {
        super(context);
        this.listenerState = state;
    }

    @Override
    public final void onOrientationChanged(int i) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device lies flat;
        // it leaves the state untouched.
        if (i == -1) {
            return;
        }
        OrientationState orientationState = this.listenerState;
        int iOrientation = orientationState.orientation;
        int i2 = 1;
        // With a known code the buckets are [0,40) and [320,360) for 0, [50,130) for 3, [140,220)
        // for 2 and [230,310) for 1. For example, 45 with current code 0 stays 0, while on the
        // first reading 45 becomes 3.
        if (iOrientation != -1) {
            if (i < 0 || i >= 40) {
                if (320 <= i && i < 360) {
                    i2 = 0;
                } else if (50 <= i && i < 130) {
                    i2 = 3;
                } else if (140 <= i && i < 220) {
                    i2 = 2;
                } else if (230 > i || i >= 310) {
                    i2 = orientationState.orientation;
                }
            } else {
                i2 = 0;
            }
        } else if (i < 0 || i >= 45) {
            if (45 <= i && i < 135) {
                i2 = 3;
            } else if (135 <= i && i < 225) {
                i2 = 2;
            } else if (225 > i || i >= 315) {
                i2 = 0;
            }
        } else {
            i2 = 0;
        }
        OrientationState orientationState2 = this.listenerState;
        if (orientationState2.orientation != i2) {
            orientationState2.orientation = i2;
            Iterable values;
            // Listeners are copied under the lock and called after it is released, so callbacks
            // run without holding the lock and map changes during notification do not affect this
            // loop.
            synchronized (orientationState2.lock) {
                values = CollectionsKt.toList((Iterable) orientationState2.listeners.values());
                Unit unit = Unit.INSTANCE;
            }
            for (IntCallback callback : (Iterable<IntCallback>) values) {
                callback.onValue(i2);
            }
        }
    }
}
