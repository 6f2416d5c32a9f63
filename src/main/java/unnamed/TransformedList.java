/*
 * A read-through list view that applies a Guava Function to elements of a backing list on every
 * access, with no caching. Size, emptiness and indexing come straight from the source. Iteration
 * wraps the source's list iterator in a MappingListIterator. Removals go directly to the source,
 * so removing through the view changes the backing list.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class TransformedList extends AbstractList implements RandomAccess, Serializable {
    public final com.google.common.base.Function mapper;
    public final List source;

    public TransformedList(com.google.common.base.Function throwableFunction, List list) {
        // Throws NullPointerException on a null source; the mapper is not checked.
        list.getClass();
        this.source = list;
        this.mapper = throwableFunction;
    }

    public final Object get(int i) {
        // The mapper runs on every get, so reading the same index twice calls it twice.
        Object obj = this.source.get(i);
        return this.mapper.apply(obj);
    }

    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return listIterator();
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int i) {
        return new MappingListIterator(this, this.source.listIterator(i), (byte) 0);
    }

    public final Object remove(int i) {
        // Removes the element from the source and returns its mapped form.
        Object objRemove = this.source.remove(i);
        return this.mapper.apply(objRemove);
    }

    public final void removeRange(int i, int i2) {
        // Clearing the source's subList removes the elements from index i up to, but not
        // including, i2 from the source; removeRange(1, 3) on five elements leaves three.
        this.source.subList(i, i2).clear();
    }

    public final int size() {
        return this.source.size();
    }
}
