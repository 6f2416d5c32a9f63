/*
 * Iterator adapter over an iterator of Map.Entry objects that yields each entry's value. hasNext
 * and remove are forwarded to the wrapped iterator. The kind byte chooses which of two accessor
 * methods next uses. Both return getValue here, but a subclass may override either one.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class MapEntryIterator2 implements Iterator {

    public MapEntryIterator2(Iterator src, byte kind) {
        switch (this.kind = kind) {
            case 1:
                // getClass() throws NullPointerException on a null source, so this works as a null
                // check before storing it.
                src.getClass();
                this.delegate = src;
                return;
            default:
                src.getClass();
                this.delegate = src;
                return;

        }
    }

    public Object valueOfEntry(Object entry) {
        return ((Map.Entry) entry).getValue();
    }

    public Object entryValue(Object entry) {
        return ((Map.Entry) entry).getValue();
    }

    public final Iterator delegate;

    public final byte kind;

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return delegate.hasNext();
            default:
                return delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                // Kind 0 reads through valueOfEntry; every other kind reads through entryValue.
                return valueOfEntry(delegate.next());
            default:
                return entryValue(delegate.next());
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                // Removes the entry last returned by next from the wrapped iterator's source. It
                // throws whatever the wrapped iterator throws, such as
                // UnsupportedOperationException.
                delegate.remove();
                break;
            default:
                delegate.remove();
                break;
        }
    }
}
