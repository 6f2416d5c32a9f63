/*
 * List view over a delegate list. Size, emptiness and range removal go straight to the delegate,
 * and iteration wraps the delegate's list iterator at the requested index in a
 * MappingListIterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class WrappedSequentialList extends AbstractSequentialList implements Serializable {
    public final List delegate;
    public final com.google.common.base.Function transform;

    public WrappedSequentialList(com.google.common.base.Function transform, List delegate) {
        // getClass throws NullPointerException on a null delegate, so a missing delegate fails at
        // construction rather than on first use.
        delegate.getClass();
        this.delegate = delegate;
        this.transform = transform;
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new MappingListIterator(this, this.delegate.listIterator(index), (byte) 1);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        // The delegate's sub-list is cleared, so the elements are removed from the delegate
        // itself.
        this.delegate.subList(fromIndex, toIndex).clear();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
