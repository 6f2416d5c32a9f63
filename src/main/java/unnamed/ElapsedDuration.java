/*
 * A TemporalAmount whose length is the time since construction, measured afresh on every call, so
 * later calls return larger values. Milliseconds are the only unit it supports.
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

public final class ElapsedDuration implements TemporalAmount {
    public final Instant startTime = Instant.now();

    @Override
    public final List<TemporalUnit> getUnits() {
        return Arrays.asList(new TemporalUnit[]{ChronoUnit.MILLIS});
    }

    @Override
    public final long get(TemporalUnit unit) {
        // Any unit other than MILLIS fails the precondition with an UnsupportedTemporal that
        // carries the rejected unit.
        Preconditions.checkArgument(unit.equals(ChronoUnit.MILLIS), new UnsupportedTemporal((byte) 1, unit));
        return Duration.between(this.startTime, Instant.now()).toMillis();
    }

    @Override
    public final Temporal addTo(Temporal temporal) {
        // If this object was created 250 ms earlier, the temporal moves forward by 250 ms.
        // subtractFrom moves it back by the same amount.
        return temporal.plus(Duration.between(this.startTime, Instant.now()));
    }

    @Override
    public final Temporal subtractFrom(Temporal temporal) {
        return temporal.minus(Duration.between(this.startTime, Instant.now()));
    }

    @Override
    public final String toString() {
        return Duration.between(this.startTime, Instant.now()).toMillis() + " ms";
    }
}
