/*
 * Reverse-order view over another IndexedList. It maps every index to its mirrored index and keeps
 * no storage of its own, so changes to the forward list show through. reverse hands back the
 * forward list itself instead of a new wrapper.
 */
package unnamed;

public final class ReversedList extends IndexedList {
    public final transient IndexedList forward;

    public ReversedList(IndexedList forward) {
        this.forward = forward;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.forward.contains(obj);
    }

    @Override
    public final Object get(int index) {
        IndexedList forward = this.forward;
        CoreUtils.checkElementIndex(index, forward.size());
        // Index i maps to size - 1 - i, so with 5 elements index 0 reads forward index 4.
        return forward.get((forward.size() - 1) - index);
    }

    @Override
    public final int indexOf(Object obj) {
        IndexedList forward = this.forward;
        // The first match in reverse order is the last match going forward, so lastIndexOf is used
        // and then mirrored.
        int lastIndexOf = forward.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            return (forward.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    @Override
    public final boolean isPartialView() {
        return this.forward.isPartialView();
    }

    @Override
    public final int lastIndexOf(Object obj) {
        IndexedList forward = this.forward;
        int indexOf = forward.indexOf(obj);
        if (indexOf >= 0) {
            return (forward.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public final IndexedList reverse() {
        return this.forward;
    }

    @Override
    public final IndexedList subList(int fromIndex, int toIndex) {
        IndexedList forward = this.forward;
        CoreUtils.checkPositionIndexes(fromIndex, toIndex, forward.size());
        // With 5 elements, the range 1 to 3 becomes forward 2 to 4, and reversing it again
        // restores this list's order.
        return forward.subList(forward.size() - toIndex, forward.size() - fromIndex).reverse();
    }

    @Override
    public final int size() {
        return this.forward.size();
    }
}
