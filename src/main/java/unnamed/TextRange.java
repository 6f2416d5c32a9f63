/*
 * Wraps a packed long range as a value object and offers static helpers that unpack the start and
 * end values to compare, measure and format the range.
 */
package unnamed;

// A range packed into a long: start in the high 32 bits, end in the low 32 bits.
public final class TextRange {

    public final long packedRange;

    public TextRange(long packedRange) {
        this.packedRange = packedRange;
    }

    public boolean equals(Object other) {
        return packedEquals(packedRange, other);
    }

    public int hashCode() {
        return Long.hashCode(packedRange);
    }

    public String toString() {
        return formatRange(packedRange);
    }

    // Static helpers
    public static boolean packedEquals(long packedRange, Object other) {
        if (!(other instanceof TextRange)) {
            return false;
        }
        // Two TextRange objects are equal only when their packed longs are identical, so (3, 7)
        // and (7, 3) are not equal.
        return packedRange == ((TextRange) other).packedRange;
    }

    public static final boolean rangesEqual(long a, long b) {
        return a == b;
    }

    public static final boolean isCollapsed(long packedRange) {
        // A range is collapsed when start equals end, for example (5, 5).
        return (int) (packedRange >> 32) == (int) (packedRange & 0xFFFFFFFFL);
    }

    public static final int getLength(long packedRange) {
        // Length does not depend on direction. Example: start 7 and end 3 give max 7 and min 3, so
        // the length is 4.
        return getMax(packedRange) - getMin(packedRange);
    }

    public static final int getMax(long packedRange) {
        int start = (int) (packedRange >> 32);
        // Masking keeps the low 32 bits, and the cast reads them as a signed int.
        int end = (int) (packedRange & 0xFFFFFFFFL);
        return Math.max(start, end);
    }

    public static final int getMin(long packedRange) {
        int start = (int) (packedRange >> 32);
        int end = (int) (packedRange & 0xFFFFFFFFL);
        return Math.min(start, end);
    }

    public static final boolean isReversed(long packedRange) {
        int start = (int) (packedRange >> 32);
        int end = (int) (packedRange & 0xFFFFFFFFL);
        // True only when start is strictly greater than end, so a collapsed range is not reversed.
        return start > end;
    }

    public static String formatRange(long packedRange) {
        int start = (int) (packedRange >> 32);
        int end = (int) (packedRange & 0xFFFFFFFFL);
        return StringConcat.join(start, end, "TextRange(", ", ", ")");
    }

    // Static zero constants
    public static final int Zero = 0;
    /**
     * Built by Compose's TextRange factory with start and end both set to 0.
     */
    public static final long ZeroRange = androidx.compose.ui.text.TextRangeKt.TextRange(0, 0);
}
