/*
 * Walks a vqm in both directions by index, starting from any position between 0 and its size. The
 * size is read once in the constructor, and the cursor sits between elements: next reads at the
 * cursor and then advances, while previous steps back and then reads. set and add always throw.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableListIterator extends com.google.common.collect.UnmodifiableIterator implements ListIterator {
    /**
     * Size taken at construction. hasNext compares against it rather than the live list.
     */
    public final int size;
    public final vqm list;

    public int cursor;

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return getItem(cursor++);
        }
        Errors2.c();
        return null;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return getItem(--cursor);
        }
        Errors2.c();
        return null;
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return cursor - 1;
    }

    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object getItem(int cursor) {
        return list.get(cursor);
    }

    public ImmutableListIterator(vqm immutableList, int index) {
        super();

        this.size = immutableList.size();
        // The index may equal size, which puts the cursor after the last element. It is checked
        // before the cursor is stored.
        com.google.common.base.Preconditions.checkPositionIndex(index, this.size);
        cursor = index;
        list = immutableList;
    }
}
