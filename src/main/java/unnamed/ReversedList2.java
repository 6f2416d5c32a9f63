/*
 * Read-only reversed view over another list. Position i maps to size-1-i of the original, with no
 * copying.
 */
package unnamed;

public final class ReversedList2 extends BaseImmutableList {
    public final transient BaseImmutableList original;

    public ReversedList2(BaseImmutableList forward) {
        super((byte) 1);
        this.original = forward;
    }

    @Override
    public final boolean contains(Object element) {
        return this.original.contains(element);
    }

    @Override
    public final Object get(int index) {
        // The index is checked against the original size; for size 5, index 0 reads original index
        // 4.
        IndexChecks.checkElementIndex(index, this.original.size());
        return this.original.get((this.original.size() - 1) - index);
    }

    @Override
    public final int indexOf(Object element) {
        // The first match in reverse is the last match in the original, so size 5 with lastIndexOf
        // 3 gives 1.
        int index = this.original.lastIndexOf(element);
        return index >= 0 ? (this.original.size() - 1) - index : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        int index = this.original.indexOf(element);
        return index >= 0 ? (this.original.size() - 1) - index : -1;
    }

    @Override
    public final BaseImmutableList reverse() {
        // Reversing twice returns the wrapped list itself.
        return this.original;
    }

    @Override
    public final BaseImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.original.size());
        // Range [from, to) maps to the original's [size-to, size-from), which is then reversed.
        // For size 5, (1,3) takes original (2,4).
        return this.original.subList(this.original.size() - toIndex, this.original.size() - fromIndex).reverse();
    }

    @Override
    public final int size() {
        return this.original.size();
    }
}
