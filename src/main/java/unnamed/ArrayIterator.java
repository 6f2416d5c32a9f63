/*
 * Walks an array from front to back and serves as both Iterator and Iterable. iterator() returns
 * this same object, so a second for-each continues from the current index instead of starting
 * again.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator<T> implements Iterator<T>, Iterable<T> {
    private final T[] array;
    private int index;

    public ArrayIterator(T[] tArr) {
        this.array = tArr;
        this.index = 0;
    }

    public final boolean hasNext() {
        if (this.index < this.array.length) {
            return true;
        }
        return false;
    }

    public final Iterator<T> iterator() {
        return this;
    }

    /**
     * Reads the index once, and advances it only when the array still has an element.
     */
    public final T next() {
        int i = this.index;
        T[] tArr = this.array;
        if (i < tArr.length) {
            this.index = i + 1;
            return tArr[i];
        }
        Errors2.throwNoSuchElement();
        return null;
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
