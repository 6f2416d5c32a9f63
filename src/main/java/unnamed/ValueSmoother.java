/*
 * Exponentially smoothed rate of position change over time, each raw rate clamped to 0 through an
 * upper bound that setPeriod sets to 1/period. Long.MIN_VALUE + 1 marks unset timestamps and
 * positions.
 */
package unnamed;

import android.util.Range;
import androidx.media3.common.util.Assertions;

public final class ValueSmoother {
    public Range alphaRange = new Range<>(0.0, 1.0);
    public double smoothedValue = (Double) this.alphaRange.getUpper();
    public long lastTimestamp = -9223372036854775807L;
    public long lastPosition = -9223372036854775807L;

    public final void update(final long n, final long n2) {
        Assertions.checkArgument(n != -9223372036854775807L);
        Assertions.checkArgument(n2 != -9223372036854775807L);
        double n5;
        // The first sample, or one repeating the last timestamp, uses the upper bound instead of
        // dividing.
        if (this.lastTimestamp != -9223372036854775807L && this.lastPosition != -9223372036854775807L && n != this.lastTimestamp) {
            n5 = (double) (n2 - this.lastPosition) / (n - this.lastTimestamp);
        }
        else {
            n5 = (Double) this.alphaRange.getUpper();
        }
        // New rate weighs about 0.2: with bound 1.0 and previous 1.0, positions 1000 to 1500 over
        // 1000 time units give rate 0.5 and result 0.9; a rate of 3 is clamped to 1.0 first.
        this.smoothedValue = (Double) this.alphaRange.clamp(n5) * 0.20000000298023224 + this.smoothedValue * 0.800000011920929;
        this.lastTimestamp = n;
        this.lastPosition = n2;
    }

    public final void reset() {
        this.smoothedValue = (Double) this.alphaRange.getUpper();
        this.lastTimestamp = -9223372036854775807L;
        this.lastPosition = -9223372036854775807L;
    }

    public final void setPeriod(final float n) {
        Assertions.checkArgument(n > 0.0f);
        // Example: period 2 makes the bound 0.5, and reset then starts smoothing from 0.5.
        this.alphaRange = new Range<>(0.0, 1.0 / n);
        this.reset();
    }
}
