/*
 * Works out an array capacity large enough for a required element count, given the current
 * capacity.
 */
package unnamed;

public abstract class ArrayGrowth {
    public abstract ArrayGrowth add(Object obj);

    public static int newCapacity(int i, int i2) {
        if (i2 >= 0) {
            if (i2 <= i) {
                return i;
            }
            int i3 = i + (i >> 1) + 1;
            if (i3 < i2) {
                // Growth is half the current size plus one, or else the next power of two. For
                // example, current 4 with 20 required gives 7, which is too small, so
                // highestOneBit(19) << 1 gives 32. A negative result from overflow is clamped to
                // Integer.MAX_VALUE.
                i3 = Integer.highestOneBit(i2 - 1) << 1;
            }
            return i3 < 0 ? Integer.MAX_VALUE : i3;
        } else {
            Checks.illegalArgument("cannot store more than Integer.MAX_VALUE elements");
            return 0;
        }
    }
}
