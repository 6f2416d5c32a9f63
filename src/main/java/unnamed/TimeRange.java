/*
 * Pairs a start time with an end time. UNSET puts Long.MIN_VALUE + 1 in both fields.
 */
package unnamed;

public final class TimeRange {
    public static final TimeRange UNSET = new TimeRange(-9223372036854775807L, -9223372036854775807L);
    public final long start;
    public final long end;

    public TimeRange(long j, long j2) {
        this.start = j;
        this.end = j2;
    }
}
