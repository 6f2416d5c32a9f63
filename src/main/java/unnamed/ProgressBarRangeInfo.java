/*
 * Value object for a progress state: the current value, a FloatSpan range and a step count.
 * DEFAULT is 0 over a FloatSpan from 0 to 0 with 0 steps. A NaN current is rejected at
 * construction, and equals, hashCode and toString cover all three fields.
 */
package unnamed;

public final class ProgressBarRangeInfo {
    public final FloatSpan range;
    public final int steps;
    public final float current;
    public static final ProgressBarRangeInfo DEFAULT = new ProgressBarRangeInfo(0.0f, new FloatSpan(0.0f, 0.0f), 0);

    public ProgressBarRangeInfo(float current, FloatSpan range, int steps) {
        this.current = current;
        this.range = range;
        this.steps = steps;
        if (Float.isNaN(this.current)) {
            Logger3.illegalArgument("current must not be NaN");
            // throw null ends construction with a NullPointerException if illegalArgument returns
            // normally.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressBarRangeInfo)) {
            return false;
        }
        ProgressBarRangeInfo other = (ProgressBarRangeInfo) obj;
        // The constructor rejects NaN, so == on current always holds for an object compared with
        // itself.
        if (this.current == other.current && this.range.equals(other.range) && this.steps == other.steps) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds current, range and steps with multiplier 31, in the same order as equals checks
        // them.
        return (((Float.hashCode(this.current) * 31) + this.range.hashCode()) * 31) + this.steps;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ProgressBarRangeInfo(current=").append(this.current).append(", range=")
                .append(this.range).append(", steps=");
        return StringBuilderFactory.appendClosing(this.steps, ")", builder);
    }
}
