/*
 * A read-only random-access list base whose copy helper writes elements into an array, with
 * defaults for lists lacking a backing array.
 */
package unnamed;

// Stand-in for the copied read-only list base that ArrayImmutableList and AlternatingEntryList extend.
public abstract class ObjectPoolRegistry extends java.util.AbstractList implements java.util.RandomAccess {
    public abstract boolean isPartialView();

    /**
     * Writes from dst[offset] on and returns the index just past the last element written.
     */
    public int copyIntoArray(int offset, Object[] dst) {
        for (Object e : this) {
            dst[offset++] = e;
        }
        return offset;
    }

    public Object[] internalArray() {
        return null;
    }

    public int getInternalOffset() {
        throw new UnsupportedOperationException();
    }

    public int getInternalLength() {
        throw new UnsupportedOperationException();
    }
}
