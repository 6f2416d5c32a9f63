/*
 * An iterator that never yields: hasNext is false and next throws NoSuchElementException for every
 * kind. Only remove depends on the kind: the shared EMPTY instance (kind 0) throws
 * IllegalStateException and any other kind throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator2 implements Iterator {

    public static final EmptyIterator2 EMPTY;

    static {
        EMPTY = new EmptyIterator2((byte) 0);
    }

    public final byte kind;

    public EmptyIterator2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:return false;
            case 1:return false;
            default:return false;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:throw new NoSuchElementException();
            case 1:throw new NoSuchElementException();
            default:throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: throw new IllegalStateException();
            case 1:throw new UnsupportedOperationException();
            default:throw new UnsupportedOperationException();
        }
    }
}
