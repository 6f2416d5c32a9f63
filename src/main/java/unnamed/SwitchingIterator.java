/*
 * Kinds 0 to 3 pass Strings through from the delegate, and the registry constructor makes kind 3
 * iterate the entry keys. Kind 4 yields the values of Map.Entry items. Kind 5 walks a ListIterator
 * backwards, so it should start where the reverse traversal is meant to begin, such as at the
 * list's end. remove is refused for kinds 0 to 3 and goes to the delegate for kinds 4 and 5.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;

/**
 * Iterator whose behaviour is selected by a kind code given at construction.
 */
public final class SwitchingIterator implements Iterator {
    public final byte kind;
    /**
     * Public and not final. The byte constructor leaves it null, so it must be assigned before any
     * iteration, or a NullPointerException follows.
     */
    public Iterator delegate;

    public SwitchingIterator(KeyedRegistry registry) {
        this.kind = 3;
        delegate = registry.entries.keySet().iterator();
    }

    public SwitchingIterator(ListIterator listIterator) {
        this.kind = 5;
        delegate = listIterator;
    }

    public SwitchingIterator(Iterator iterator) {
        this.kind = 4;
        // Throws NullPointerException at construction when no iterator is given.
        iterator.getClass();
        this.delegate = iterator;
    }

    public boolean hasNext() {
        switch (kind) {
            case 0:
                return delegate.hasNext();
            case 1:
                return delegate.hasNext();
            case 2:
                return delegate.hasNext();
            case 3:
                return delegate.hasNext();
            case 4:
                return delegate.hasNext();
            default:
                return ((ListIterator) delegate).hasPrevious();
        }
    }

    public Object next() {
        switch (kind) {
            case 0:
                // Kinds 0 to 3 cast each item to String. Other item types throw
                // ClassCastException.
                String string = (String) delegate.next();
                return string;
            case 1:
                String string2 = (String) delegate.next();
                return string2;
            case 2:
                String string3 = (String) delegate.next();
                return string3;
            case 3:
                String string4 = (String) delegate.next();
                return string4;
            case 4:
                Map.Entry entry = (Map.Entry) delegate.next();
                // Kind 4 expects Map.Entry items and returns only their values.
                return entry.getValue();
            default:
                ListIterator listIterator = (ListIterator) delegate;
                ListEntry listEntry = (ListEntry) listIterator.previous();
                return listEntry;
        }
    }

    public void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            case 2:
                throw new UnsupportedOperationException();
            case 3:
                throw new UnsupportedOperationException("Remove not supported");
            case 4:
                delegate.remove();
                return;
            default:
                ListIterator listIterator = (ListIterator) delegate;
                // Removes the element most recently returned by previous.
                listIterator.remove();
                return;
        }
    }

    public SwitchingIterator(byte b) {
        this.kind = b;
    }
}
