/*
 * Hands index checks to Guava's Preconditions: checkElementIndex returns the index when 0 <= index
 * < size, and both checks otherwise throw IndexOutOfBoundsException.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class IndexChecks {
    public static int checkElementIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }
}
