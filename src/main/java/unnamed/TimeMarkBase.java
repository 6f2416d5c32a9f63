/*
 * Base time mark whose helper turns a clock reading into the Duration elapsed up to the current
 * MonotonicClock reading.
 */
package unnamed;

import kotlin.time.TimeMark;

public abstract class TimeMarkBase implements TimeMark, Comparable {
    public static long elapsedFrom(long reading) {
        long now = MonotonicClock.read();
        DurationUnit unit = DurationUnit.NANOSECONDS;
        // An infinite reading gives the negated infinite duration.
        if ((reading - 1L | 1L) == Long.MAX_VALUE) {
            return Durations.negate(DurationMath.toDuration(reading));
        }
        // Any other reading gives now minus reading through DurationMath.saturatingDiff.
        return DurationMath.saturatingDiff(now, reading);
    }
}
