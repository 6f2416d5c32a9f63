package unnamed;

import android.os.SystemClock;

/**
 * A monotonic clock in nanoseconds. Kind 0 reads SystemClock.elapsedRealtimeNanos(), kind 1
 * SystemClock.elapsedRealtime() in nanoseconds (for platforms without the nanosecond clock), and
 * INSTANCE (the kotlin.time monotonic source) System.nanoTime(), which read() gives too.
 */
public final class MonotonicClock {
    public static final MonotonicClock INSTANCE = new MonotonicClock((byte) 2);

    public final byte kind;

    public MonotonicClock(byte kind) {
        this.kind = kind;
    }

    public final long nanos() {
        switch (kind) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            case 1:
                return SystemClock.elapsedRealtime() * 1_000_000L;
            default:
                return System.nanoTime();
        }
    }

    public static long read() {
        return System.nanoTime();
    }
}
