/*
 * Iterator over a SourceList that records the list, an index, a mapper and the list's modCount at
 * construction. remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator<Object>, kotlin.jvm.internal.markers.KMappedMarker {
    public int position;
    public final SourceList source;
    public final int index;
    public final MapperFunction mapper;
    public final int modCount;

    public ReadOnlyIterator(SourceList sourceList, int i, CursorContext context, MapperFunction mapperFunction) {
        this.source = sourceList;
        this.index = i;
        this.mapper = mapperFunction;
        // This is a snapshot of the list's counter at creation; because the field is final, later
        // changes to the list do not refresh it.
        this.modCount = sourceList.modCount;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        throw null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        throw null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
