/*
 * Records one moment twice, as wall-clock microseconds and as elapsed-realtime microseconds since
 * boot. Durations come only from the elapsed value, so changes to the wall clock do not affect
 * them. The no-argument constructor captures the current moment, and capture overwrites both
 * values in place. The parcel form is two longs, wall time first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class TimingSnapshot implements Parcelable {

    public static final Parcelable.Creator<TimingSnapshot> CREATOR;
    public long elapsedMicros;
    public long wallTimeMicros;

    static {
        CREATOR = new ParcelCreator2((byte) 3);
    }

    public TimingSnapshot() {
        // The two clocks are read one after the other, so they describe nearly, not exactly, the
        // same instant.
        this(TimingSnapshot.currentTimeMicros(), TimingSnapshot.elapsedRealtimeMicros());
    }

    public static long currentTimeMicros() {
        return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    }

    public static long elapsedRealtimeMicros() {
        // Uses the boot-relative clock, which keeps counting during deep sleep; nanoseconds are
        // truncated to whole microseconds.
        return SystemClock.elapsedRealtimeNanos() / 1000L;
    }

    public final long elapsedSince(TimingSnapshot other) {
        // Positive when other was taken later; for example, this at 1000000 and other at 1250000
        // give 250000 microseconds.
        return other.elapsedMicros - this.elapsedMicros;
    }

    public final long elapsedSinceNow() {
        // Measures from this snapshot up to a fresh snapshot taken now.
        return this.elapsedSince(new TimingSnapshot());
    }

    public final void capture() {
        this.wallTimeMicros = TimingSnapshot.currentTimeMicros();
        this.elapsedMicros = TimingSnapshot.elapsedRealtimeMicros();
    }

    @Override  // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        // Any reader of this parcel must read the two longs in this same order: wall time, then
        // elapsed time.
        out.writeLong(this.wallTimeMicros);
        out.writeLong(this.elapsedMicros);
    }

    /**
     * Takes wall time first and elapsed time second, which is the order written to the parcel.
     */
    public TimingSnapshot(long wallTimeMicros, long elapsedMicros) {
        this.wallTimeMicros = wallTimeMicros;
        this.elapsedMicros = elapsedMicros;
    }
}
