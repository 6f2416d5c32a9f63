/*
 * A read-only ListIterator over an IndexedList, starting at a position checked against the list's
 * length at construction. The cursor moves both ways between 0 and that length. set and add always
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends IteratorSupport implements ListIterator {
    /**
     * The length is fixed at construction, so later growth or shrinkage of the list is not
     * reflected in hasNext.
     */
    public final int size;
    /**
     * The index of the element next would return. previous returns the one at cursor - 1.
     */
    public int cursor;
    public final IndexedList list;

    @Override
    public boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public Object next() {
        if (!this.hasNext()) {
            Checks.noSuchElement();
            return null;
        }

        // Post-increment: with cursor 2, this returns item 2 and leaves cursor at 3.
        return this.getItem(this.cursor++);
    }

    @Override
    public int nextIndex() {
        return this.cursor;
    }

    @Override
    public boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public Object previous() {
        if (!this.hasPrevious()) {
            Checks.noSuchElement();
            return null;
        }

        // Pre-decrement: with cursor 3, the cursor becomes 2 and item 2 is returned, which is the
        // item next just gave.
        return this.getItem(--this.cursor);
    }

    @Override
    public int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }

    public final Object getItem(int index) {
        return this.list.get(index);
    }

    public IndexedListIterator(IndexedList list, int position) {
        super((byte)7);
        int length = list.size();
        // The end position is allowed, so for a length of 3 the valid starts are 0 through 3. Any
        // other start reports an out-of-bounds error.
        if(position >= 0 && position <= length) {
            this.size = length;
            this.cursor = position;
            this.list = list;
        }
        else {
            IndexErrors.throwOutOfBounds(BoundsMessages.badPosition(position, "index", length));
            throw null;
        }
    }
}
