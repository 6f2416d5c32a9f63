package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class SegmentRange {
    public final long startTimeMs;
    public final long endTimeMs;
    public final int speedDivisor;

    public SegmentRange(int i, long j, long j2) {
        // The start must be strictly before the end; equal or reversed times fail the check.
        Checks.checkArgument(j < j2);
        this.startTimeMs = j;
        this.endTimeMs = j2;
        this.speedDivisor = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, plus equal times and divisor.
        if (obj != null && SegmentRange.class == obj.getClass()) {
            SegmentRange segmentRange = (SegmentRange) obj;
            if (this.startTimeMs == segmentRange.startTimeMs && this.endTimeMs == segmentRange.endTimeMs && this.speedDivisor == segmentRange.speedDivisor) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor));
    }

    @Override
    public final String toString() {
        String tag = BinarySearch.TAG;
        Locale locale = Locale.US;
        // For example, "Segment: startTimeMs=0, endTimeMs=1000, speedDivisor=2".
        return StringBuilderUtils.prefixed(this.startTimeMs, "Segment: startTimeMs=", ", endTimeMs=").append(this.endTimeMs).append(", speedDivisor=").append(this.speedDivisor)
                .toString();
    }
}
