/*
 * An immutable list over an array whose first length slots are the contents, with offset zero and
 * never a partial view; internalArray returns the backing array itself, not a copy.
 */
package unnamed;

import java.util.Objects;

public final class ArrayImmutableList extends ObjectPoolRegistry {
    /**
     * Shared empty instance backed by a zero-length array.
     */
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ArrayImmutableList(int size, Object[] objArr) {
        this.elements = objArr;
        this.length = size;
    }

    /**
     * Copies the length elements into objArr starting at index size and returns the next free
     * index; for example, length 3 copied at 2 returns 5.
     */
    @Override
    public final int copyIntoArray(int size, Object[] objArr) {
        System.arraycopy(this.elements, 0, objArr, size, this.length);

        return this.length+size;
    }

    @Override
    public final Object get(int i) {
        // An index at or past length fails even if the backing array is larger, and a null slot
        // fails in requireNonNull.
        com.google.common.base.Preconditions.checkElementIndex(i, this.length);

        Object o = this.elements[i];

        Objects.requireNonNull(o);

        return o;
    }

    @Override
	public final int getInternalLength() {
		return this.length;
	}

    @Override
	public final int getInternalOffset() {
		return 0;
	}

    @Override
	public final boolean isPartialView() {
		return false;
	}

    @Override
    public final int size(){
        return this.length;
    }

    @Override
	public final Object[] internalArray() {
		return this.elements;
	}
}
