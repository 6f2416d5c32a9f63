/*
 * Backs a random-access list with an Object array and a separate size, and grows the array when it
 * is full. Every mutator checks mutability first and bumps modCount. The shared EMPTY instance is
 * frozen at class load, so it cannot be changed.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectList extends BaseMutableList implements RandomAccess {

    public static final ObjectList EMPTY;
    public Object[] array;
    /**
     * Count of used slots; the array can be longer, and slots past size are not part of the list.
     */
    public int size;

    static {
        final ObjectList empty;
        empty = new ObjectList(0, new Object[0]);
        EMPTY = empty;
        // Frozen right after construction, so any mutator called on EMPTY fails in
        // ensureIsMutable.
        empty.isMutable = false;
    }

    public ObjectList(final int size, final Object[] array) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(final int index, final Object o) {
        ensureIsMutable();
        // An index equal to size is allowed and appends at the end.
        if (index >= 0) {
            final int size = this.size;
            if (index <= size) {
                Object[] array = this.array;
                // With spare room, the tail shifts right by one in place. Otherwise a larger array
                // is built, leaving a gap at index.
                if (size < array.length) {
                    System.arraycopy(array, index, array, index + 1, size - index);
                } else {
                    final Object[] array2 = new Object[StringHelpers.scaleAndOffset(size, 3, 2, 1)];
                    System.arraycopy(array, 0, array2, 0, index);
                    System.arraycopy(this.array, index, array2, index + 1, this.size - index);
                    this.array = array2;
                }
                this.array[index] = o;
                ++this.size;
                ++this.modCount;
                return;
            }
        }
        final StringBuilder message = StringBuilders.of(index, "Index:", ", Size:");
        ErrorThrower4.throwIndexOutOfBounds(this.size, message);
    }

    @Override
    public final MutableCopy mutableCopyWithCapacity(final int n) {
        // The copy keeps the same size and pads the array out to capacity n. An n below size goes
        // to throwIllegalArgument.
        if (n >= this.size) {
            return new ObjectList(this.size, Arrays.copyOf(this.array, n));
        }
        CallbackDispatcher2.throwIllegalArgument();
        return null;
    }

    public final void checkIndex(final int n) {
        if (n >= 0 && n < this.size) {
            return;
        }
        final StringBuilder message = StringBuilders.of(n, "Index:", ", Size:");
        ErrorThrower4.throwIndexOutOfBounds(this.size, message);
    }

    @Override
    public final Object get(final int n) {
        this.checkIndex(n);
        return this.array[n];
    }

    @Override
    public final Object remove(final int n) {
        this.ensureIsMutable();
        this.checkIndex(n);
        final Object[] array = this.array;
        final Object o = array[n];
        final int size = this.size;
        // Removing the last element needs no shift; size just drops by one.
        if (n < size - 1) {
            System.arraycopy(array, n + 1, array, n, size - n - 1);
        }
        --this.size;
        ++this.modCount;
        return o;
    }

    @Override
    public final Object set(final int n, final Object o) {
        this.ensureIsMutable();
        this.checkIndex(n);
        final Object[] array = this.array;
        final Object o2 = array[n];
        array[n] = o;
        ++this.modCount;
        return o2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(final Object o) {
        this.ensureIsMutable();
        final int size = this.size;
        final Object[] array = this.array;
        final int length = array.length;
        Object[] array2 = array;
        if (size == length) {
            // The array grows to size*3/2+1, so capacities run 0→1, 1→2, 2→4, 4→7. The +1 lets an
            // empty array grow.
            array2 = Arrays.copyOf(array, size * 3 / 2 + 1);
            this.array = array2;
        }
        array2[this.size++] = o;
        ++this.modCount;
        return true;
    }
}
