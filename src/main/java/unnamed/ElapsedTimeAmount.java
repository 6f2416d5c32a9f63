/*
 * A TemporalAmount whose value is the time elapsed since the object was created, read from the
 * clock again on every call instead of being fixed. get, addTo, subtractFrom and toString each
 * measure a new Duration, so two calls in a row can give different amounts.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAmount;
import java.time.temporal.TemporalUnit;
import java.util.Arrays;
import java.util.List;

public final class ElapsedTimeAmount implements TemporalAmount {
    /**
     * Captured once at construction; every later measurement starts from here.
     */
    public final Instant startInstant = Instant.now();

    @Override // java.time.temporal.TemporalAmount
    public final long get(TemporalUnit temporalUnit) {
        // only milliseconds are supported
        BundleUtils.ensureOr(
            temporalUnit.equals(ChronoUnit.MILLIS),
            new UnitErrorMessage((byte)1, temporalUnit)
        );
        // toMillis drops the sub-millisecond part, so 1.9 ms elapsed reads as 1.
        return Duration.between(startInstant, Instant.now()).toMillis();
    }

    @Override // java.time.temporal.TemporalAmount
    public final List getUnits() {
        // Lists MILLIS as the only unit, the one unit get accepts.
        return Arrays.asList(ChronoUnit.MILLIS);
    }

    @Override // java.time.temporal.TemporalAmount
    public final Temporal addTo(Temporal temporal) {
        // Adds the full Duration, keeping the sub-millisecond precision that get drops.
        return temporal.plus(Duration.between(startInstant, Instant.now()));
    }

    @Override // java.time.temporal.TemporalAmount
    public final Temporal subtractFrom(Temporal temporal) {
        return temporal.minus(Duration.between(startInstant, Instant.now()));
    }

    @Override
    public final String toString() {
        return Duration.between(startInstant, Instant.now()).toMillis() + "";
    }
}
