/*
 * Checks a start and end index against a size and returns the range's length.
 */
package unnamed;

public final class ByteStringChecks {
    private ByteStringChecks() {
    }

    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        // ORing the four values gives a negative result exactly when one of them is negative:
        // start 2, end 5, size 4 fails because size - end is -1.
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }
}
