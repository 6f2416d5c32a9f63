/*
 * Live read-through view of a backing list in which every read passes the element through the
 * Transform, with nothing cached. Size, emptiness, range removal and iteration act on the backing
 * list directly.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class MappedList extends AbstractList implements RandomAccess, Serializable {
    public final List list;
    public final Transform function;

    public MappedList(Transform function, List list) {
        // Forces a NullPointerException right away if list is null.
        list.getClass();
        this.list = list;
        this.function = function;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        list.subList(fromIndex, toIndex).clear();
    }

    @Override
    public final boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final Object remove(int index) {
        // Removes the element from the backing list and returns its transformed form.
        return function.apply(list.remove(index));
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new MappedListIterator(this, list.listIterator(index), (byte) 0);
    }

    @Override
    public final Object get(int index) {
        return function.apply(this.list.get(index));
    }
}
