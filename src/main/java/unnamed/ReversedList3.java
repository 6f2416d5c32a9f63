/*
 * Gives a reversed, writable view of a backing list, so every read and write goes straight to that
 * list. Element operations map index n to size - 1 - n. Insertion and iterator positions map n to
 * size - n, because a position sits between elements. Sub-ranges come from the mirrored backing
 * range, reversed again with Guava.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public class ReversedList3<T> extends AbstractList<T> {

    /**
     * The view owns no elements, and a change made through either the view or the backing list
     * shows in the other.
     */
    public final List<T> backing;

    public ReversedList3(final List<T> backing) {
        Objects.requireNonNull(backing);
        this.backing = backing;
    }

    @Override
    public final void add(final int n, final T t) {
        final List<T> backing = this.backing;
        final int size = backing.size();
        CoreUtils.checkIndex(n, size);
        // Inserting before reversed position n means inserting at backing position size - n. For
        // example, with size 3, add(0, x) becomes backing.add(3, x), which appends x and makes it
        // the view's first element.
        backing.add(size - n, t);
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final T get(final int n) {
        final List<T> backing = this.backing;
        final int size = backing.size();
        CoreUtils.checkElementIndex(n, size);
        // With size 3, get(0) reads backing element 2 and get(2) reads backing element 0.
        return backing.get(size - 1 - n);
    }

    @Override
    public final Iterator<T> iterator() {
        // AbstractList's no-argument listIterator() calls listIterator(0), which starts this
        // iterator at the end of the backing list.
        return this.listIterator();
    }

    @Override
    public final ListIterator<T> listIterator(final int n) {
        final List<T> backing = this.backing;
        final int size = backing.size();
        CoreUtils.checkIndex(n, size);
        // The backing iterator starts at the mirrored position and is handed to
        // WrappedListIterator with tag 1, which walks it for the view.
        final ListIterator<T> iterator = backing.listIterator(size - n);
        return new WrappedListIterator(this, iterator, (byte)1);
    }

    @Override
    public final T remove(final int n) {
        final List<T> backing = this.backing;
        final int size = backing.size();
        CoreUtils.checkElementIndex(n, size);
        return backing.remove(size - 1 - n);
    }

    @Override
    public final void removeRange(final int n, final int n2) {
        // Clearing the mirrored sub-list removes the matching backing elements in a single range.
        this.subList(n, n2).clear();
    }

    @Override
    public final T set(final int n, final T t) {
        final List<T> backing = this.backing;
        final int size = backing.size();
        CoreUtils.checkElementIndex(n, size);
        return backing.set(size - 1 - n, t);
    }

    @Override
    public final int size() {
        return this.backing.size();
    }

    @Override
    public final List<T> subList(final int n, final int n2) {
        final List<T> backing = this.backing;
        CoreUtils.checkPositionIndexes(n, n2, backing.size());
        final int size = backing.size();
        CoreUtils.checkIndex(n2, size);
        final int size1 = backing.size();
        CoreUtils.checkIndex(n, size1);
        // View range [n, n2) maps to backing range [size - n2, size - n). For example, with size
        // 5, subList(1, 3) wraps backing.subList(2, 4) reversed. All three size reads give the
        // same value because nothing changes between them.
        return com.google.common.collect.Lists.reverse(backing.subList(size - n2, size1 - n));
    }
}
