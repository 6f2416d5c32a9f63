package unnamed;

/**
 * A text range packed in a long (start in the high 32 bits, end in the low 32), as
 * ViewHelpers.packRange packs it: its smaller end, larger end and length. Compose's TextRange
 * keeps its range so, but its members are not callable from Java.
 */
public final class t1j {
    private t1j() {
    }

    /** The smaller of start and end. */
    public static int f(long range) {
        return Math.min((int) (range >> 32), (int) (range & 0xFFFFFFFFL));
    }

    /** The larger of start and end. */
    public static int e(long range) {
        return Math.max((int) (range >> 32), (int) (range & 0xFFFFFFFFL));
    }

    /** The range's length. */
    public static int d(long range) {
        return e(range) - f(range);
    }
}
