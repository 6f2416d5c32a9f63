/*
 * Seek map for media3 extraction backed by two parallel long tables, always reported as seekable.
 * getSeekPoints clamps a time, converts it with usToMs, interpolates it over values to read a
 * position from timestamps, and returns that one point as both seek points. getTimeUs interpolates
 * in the other direction.
 */
package unnamed;

import androidx.media3.extractor.SeekPoint;

import android.util.Pair;

// Maps between two parallel tables of reference points by linear interpolation.
public final class TimestampSeekMap implements PositionSeeker {
    public final long durationUs;
    public final long[] timestamps;
    public final long[] values;

    public TimestampSeekMap(long durationUs, long[] timestamps, long[] values) {
        this.timestamps = timestamps;
        this.values = values;
        // When the given duration is -9223372036854775807, the duration is instead derived from
        // the last entry of values through msToUs.
        this.durationUs = durationUs == -9223372036854775807L ? BinarySearch.msToUs(values[values.length - 1]) : durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public OperandPair getSeekPoints(long timeUs) {
        Pair<Long, Long> interpolate = interpolate(BinarySearch.usToMs(BinarySearch.clamp(timeUs, 0L, this.durationUs)), this.values, this.timestamps);
        long longValue = interpolate.first.longValue();
        long longValue2 = interpolate.second.longValue();
        SeekPoint point = new SeekPoint(BinarySearch.msToUs(longValue), longValue2);
        return new OperandPair(point, point);
    }

    @Override
    public long getTimeUs(long position) {
        return BinarySearch.msToUs(interpolate(position, this.timestamps, this.values).second.longValue());
    }

    @Override
    public int getFlags() {
        return -2147483647;
    }

    @Override
    public long getStartOffset() {
        return 0;
    }

    @Override
    public long getEndOffset() {
        return -1;
    }

    public static Pair<Long, Long> interpolate(long x, long[] xs, long[] ys) {
        int floorIndex = BinarySearch.floorIndex(xs, x, true);
        long x0 = xs[floorIndex];
        long y0 = ys[floorIndex];
        int i = floorIndex + 1;
        if (i == xs.length) {
            // Past the last table entry, the table point itself is returned, not x.
            return Pair.create(x0, y0);
        }
        long x1 = xs[i];
        long y1 = ys[i];
        // Equal neighbouring keys give a fraction of 0, which avoids dividing by zero. With xs {0,
        // 100}, ys {0, 50}, x 40 and floor index 0, the fraction is 0.4 and the result is (40,
        // 20); the long cast truncates toward zero.
        double fraction = x1 == x0 ? 0.0d : ((double) x - x0) / (x1 - x0);
        return Pair.create(Long.valueOf(x), Long.valueOf(((long) (fraction * (y1 - y0))) + y0));
    }
}
