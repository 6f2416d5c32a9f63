/*
 * Bounds checks for list code, passed on to the checks of Kotlin's AbstractList companion.
 */
package unnamed;

import kotlin.collections.AbstractList;

public final class ListIndexChecks {
    /**
     * For example, from 2 and to 5 with size 4 fail, because to is past size.
     */
    public static void checkRange(int from, int to, int size) {
        AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(from, to, size);
    }

    /**
     * Valid indexes run from 0 to size - 1, so size 0 accepts none.
     */
    public static void checkElementIndex(int index, int size) {
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, size);
    }
}
