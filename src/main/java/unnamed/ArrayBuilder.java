/*
 * Growable Object array for builders: add rejects null, calls ensureRoom for one slot, then stores
 * the element at size. expandedCapacity picks the new length. While copyOnWrite is set, the next
 * ensureRoom copies the array even when it is already large enough.
 */
package unnamed;

import java.util.Arrays;

public abstract class ArrayBuilder {
    public Object[] elements;
    public int size;
    public boolean copyOnWrite;

    public ArrayBuilder(int initialCapacity) {
        Checks.checkNonNegative(initialCapacity, "initialCapacity");
        this.elements = new Object[initialCapacity];
        this.size = 0;
    }

    /**
     * The new capacity is old plus half plus one, so 10 needing 11 gives 16. If that is still
     * short, min-1 is rounded up to a power of two, so 4 needing 20 gives 32. A negative result
     * becomes Integer.MAX_VALUE.
     */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            Errors.throwAssertionError("cannot store more than Integer.MAX_VALUE elements");
            return 0;
        } else if (minCapacity <= oldCapacity) {
            return oldCapacity;
        } else {
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            if (newCapacity < 0) {
                return Integer.MAX_VALUE;
            }
            return newCapacity;
        }
    }

    public final void add(Object element) {
        // getClass throws NullPointerException for a null element before size or the array change.
        element.getClass();
        ensureRoom(1);
        Object[] objArr = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = element;
    }

    public final void ensureRoom(int n) {
        int currentCapacity = this.elements.length;
        int newCapacity = expandedCapacity(currentCapacity, this.size + n);
        if (newCapacity > currentCapacity || this.copyOnWrite) {
            this.elements = Arrays.copyOf(this.elements, newCapacity);
            this.copyOnWrite = false;
        }
    }
}
