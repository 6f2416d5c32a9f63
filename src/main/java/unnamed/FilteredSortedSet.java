/*
 * Sorted-set view over a delegate SortedSet that exposes only the elements the predicate accepts.
 * Range views wrap the delegate's own range view with the same predicate, and the comparator is
 * the delegate's.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSet implements SortedSet {
    @Override
    public final Comparator comparator() {
        return ((SortedSet) delegate).comparator();
    }

    @Override
    public final Object first() {
        // Scans in ascending order and returns the first accepted element; when none is accepted
        // it raises through Errors2.throwNoSuchElement.
        Iterator unfilteredIterator = delegate.iterator();
        unfilteredIterator.getClass();
        ElementPredicate elementPredicate = predicate;
        elementPredicate.getClass();
        while (unfilteredIterator.hasNext()) {
            Object next = unfilteredIterator.next();
            if (elementPredicate.apply(next)) {
                return next;
            }
        }
        Errors2.throwNoSuchElement();
        return null;
    }

    @Override
    public final SortedSet headSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) delegate).headSet(obj), predicate);
    }

    @Override
    public final Object last() {
        SortedSet sortedSet = (SortedSet) delegate;
        // Walks down from the top. For {1, 2, 3} where only 1 passes, 3 and then 2 are rejected
        // and each headSet drops them, so 1 is returned. If nothing passes, the set empties and
        // last throws NoSuchElementException.
        while (true) {
            Object last = sortedSet.last();
            if (predicate.apply(last)) {
                return last;
            }
            sortedSet = sortedSet.headSet(last);
        }
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return new FilteredSortedSet(((SortedSet) delegate).subSet(obj, obj2), predicate);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) delegate).tailSet(obj), predicate);
    }

    public FilteredSortedSet(Set set, ElementPredicate predicate) {
        super(set, predicate);
    }
}
