/*
 * Chooses a MonotonicClock variant once, at class load, by probing elapsedRealtimeNanos. If that
 * probe throws anything, it falls back to the variant that matches the millisecond elapsedRealtime
 * clock.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ClockProvider {
    public static final MonotonicClock CLOCK;

    static {
        MonotonicClock clock;
        // Use the nanosecond clock when the platform supports it
        try {
            SystemClock.elapsedRealtimeNanos();
            clock = new MonotonicClock((byte) 0);
        } catch (Throwable e) {
            SystemClock.elapsedRealtime();
            clock = new MonotonicClock((byte) 1);
        }
        CLOCK = clock;
    }
}
