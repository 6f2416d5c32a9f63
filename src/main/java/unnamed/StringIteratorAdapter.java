/*
 * Exposes a string iterator through the raw Iterator type, forwarding hasNext and next and
 * refusing remove. delegate must be assigned before the first call.
 */
package unnamed;

import java.util.Iterator;

final class StringIteratorAdapter implements Iterator {

    Iterator<String> delegate;

    public StringIteratorAdapter() {
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return this.delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
