/*
 * Shows a slice of a SourceList without copying: the range is checked once against the source's
 * size at construction, and reads add offset before delegating.
 */
package unnamed;

import java.util.List;

/**
 * A read-only view of a range of a {@link SourceList}.
 */
public final class ArraySubList extends ReadOnlyListBase {

    public final SourceList source;

    public final int offset;

    public final int size;

    /**
     * Instantiate the subList
     */
    public ArraySubList(SourceList source, int from, int to) {
        super(0);
        this.source = source;
        this.offset = from;
        ListIndexChecks.checkRange(from, to, source.size());
        this.size = to - from;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object get(int index) {
        ListIndexChecks.checkElementIndex(index, size);
        return source.get(index + offset);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ListIndexChecks.checkRange(fromIndex, toIndex, size);
        // Bounds shift by this view's offset onto the same source, e.g. offset 3 with subList(1,
        // 4) views source indices 4 to 6.
        return new ArraySubList(source, fromIndex + offset, toIndex + offset);
    }
}
