/*
 * An immutable range of item positions with a start, an end and a reversed flag.
 */
package unnamed;

public final class ItemRange {
    public static final ItemRange EMPTY = new ItemRange(0, 0, false);

    public final boolean reversed;

    public final int start;

    public final int end;

    public ItemRange(int start, int end, boolean reversed) {
        this.reversed = reversed;
        this.start = start;
        this.end = end;
    }

    /**
     * Builds a non-reversed range starting at i with end fixed at -1, unlike EMPTY, whose start
     * and end are both 0.
     */
    public static ItemRange single(int i) {
        return new ItemRange(i, -1, false);
    }
}
