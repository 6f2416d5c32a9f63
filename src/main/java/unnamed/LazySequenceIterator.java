package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Iterates a generated LazySequence: the first item comes from its seed function (first), each
 * next one from its next function (second) applied to the item before; a null item ends it.
 */
public final class LazySequenceIterator implements Iterator {
    public final LazySequence sequence;
    public Object nextItem;
    // -2: nothing computed yet, -1: the next item is due, 0: ended, 1: nextItem is ready
    public int nextState = -2;

    public LazySequenceIterator(LazySequence sequence) {
        this.sequence = sequence;
    }

    private void calcNext() {
        Object item = this.nextState == -2
                ? ((Function0) this.sequence.first).invoke()
                : ((Function1) this.sequence.second).invoke(this.nextItem);
        this.nextItem = item;
        this.nextState = item == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (this.nextState < 0) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public Object next() {
        if (this.nextState < 0) {
            calcNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object result = this.nextItem;
        this.nextState = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
