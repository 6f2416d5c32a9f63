/*
 * List iterator that wraps another ListIterator and passes each element through a mapping chosen
 * by mode. Mode 0 uses the source's mapper as a TransformedList, and any other mode uses its
 * transform as a WrappedSequentialList. Index and direction queries go straight to the wrapped
 * iterator, while add and set always throw.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends MapEntryIterator2 implements ListIterator
{
    public final byte mode;
    public final AbstractList source;

    public MappingListIterator(final AbstractList source, final ListIterator listIterator, final byte mode) {
        super(listIterator, (byte)0);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object valueOfEntry(final Object o) {
        // source is cast by mode on every call, so a source whose type doesn't match the mode
        // fails with ClassCastException at the first mapped element.
        switch (this.mode) {
            case 0: {
                return ((TransformedList)this.source).mapper.apply(o);
            }
            default: {
                return ((WrappedSequentialList)this.source).transform.apply(o);
            }
        }
    }

    @Override
    public final void add(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator)this.delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator)this.delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        // Backward steps go through valueOfEntry as well, so callers receive mapped values in both
        // directions.
        return this.valueOfEntry(((ListIterator)this.delegate).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator)this.delegate).previousIndex();
    }

    @Override
    public final void set(final Object o) {
        throw new UnsupportedOperationException();
    }
}
