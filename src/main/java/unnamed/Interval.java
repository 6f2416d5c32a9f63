/*
 * Holds an immutable pair of int indexes, start and end, with value equality. The constructor
 * calls Preconditions4.checkArgument only when start is negative or end is below start.
 */
package unnamed;

public final class Interval {
    public final int end;
    public final int start;

    public Interval(int i, int i2) {
        this.start = i;
        this.end = i2;
        // Both fields are assigned before these checks run.
        if (i < 0) {
            Preconditions4.checkArgument("negative start index");
        }
        if (i2 < i) {
            Preconditions4.checkArgument("end index greater than start");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval) obj;
        return this.start == interval.start && this.end == interval.end;
    }

    @Override
    public final int hashCode() {
        // Start is weighted by 31 before end is added, so start 2 and end 5 hash to 67, while
        // start 5 and end 2 hash to 157.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        return "Interval(start=" + this.start + ", end=" + this.end + ")";
    }
}
