/*
 * ListIterator over a ReadOnlyList that moves a cursor held in the inherited index field; add and
 * set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends PairIterator implements ListIterator {

    public final ReadOnlyList list;

    public ReadOnlyListIterator(ReadOnlyList readOnlyList, int i) {
        super((byte) 0, readOnlyList);
        this.list = readOnlyList;
        ReadOnlyListCompanion companion = ReadOnlyList.Companion;
        int size = readOnlyList.getSize();
        companion.getClass();
        // The start position is checked against the list size before it is stored.
        ReadOnlyListCompanion.checkPositionIndex(i, size);
        this.index = i;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        // previous moves the cursor back first: at index 2 it sets index to 1 and returns element
        // 1, while at index 0 it calls noSuchElement.
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return this.list.get(i);
        }
        Errors2.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // At the start of the list this returns -1.
        return this.index - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
