/*
 * Presents a read-only List of strings over a ByteStringListImpl. Reads, size and iteration go to
 * the delegate, and node access passes through getNodeAt.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class StringListView extends AbstractList implements RandomAccess, ByteStringList {
    public final ByteStringListImpl delegate;

    public StringListView(ByteStringListImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List toUnmodifiableList() {
        // Wraps the delegate's elements list as a view, so later changes to that list show through
        // the returned list.
        return Collections.unmodifiableList(this.delegate.elements);
    }

    @Override
    public final StringListView asUnmodifiable() {
        return this;
    }

    @Override
    public final Object get(int index) {
        // The cast means every element the delegate returns here must be a String.
        return (String)this.delegate.get(index);
    }

    @Override
    public final Iterator iterator() {
        DelegatingIterator iterator = new DelegatingIterator(((byte)1));
        iterator.delegate = this.delegate.iterator();
        return iterator;
    }

    @Override
    public final ByteString3 getNodeAt(int index) {
        return this.delegate.getNodeAt(index);
    }

    @Override
    public final ListIterator listIterator(int index) {
        DelegatingListIterator iterator = new DelegatingListIterator(((byte)1));
        iterator.delegate = this.delegate.listIterator(index);
        return iterator;
    }

    @Override
    public final void addUnsupported(ByteStringValue2 value) {
        // Mutation through this view always throws, as do AbstractList's default add, set and
        // remove.
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
