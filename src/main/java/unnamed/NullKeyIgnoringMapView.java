/*
 * Map view over a delegate that hides a null key. containsKey and get treat null as absent, size
 * subtracts one when the delegate holds a null key, and isEmpty counts a map holding only null as
 * empty. entrySet and keySet pass the delegate's views through KeyUtils with a FilterPredicate2,
 * and containsValue and hashCode work from that filtered entry set. Writes, removals, clear and
 * values go straight to the delegate.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class NullKeyIgnoringMapView extends UiWorkHelpers implements Map {

    public final Map delegate;

    public NullKeyIgnoringMapView(Map delegate) {
        this.delegate = delegate;
    }

    @Override public final void clear() {
        delegate.clear();
    }

    @Override public final boolean containsKey(Object key) {
        return key != null && delegate.containsKey(key);
    }

    @Override public final boolean containsValue(Object value) {
        Iterator iterator = entrySet().iterator();
        ReadOnlyIterator values = new IteratorAdapter(iterator, (byte) 0);
        // For a null value the scan stops at the first null element, and otherwise at the first
        // element equal to the value.
        if (value == null) {
            do {
                if (!values.hasNext()) {
                    return false;
                }
            } while (values.next() != null);
        } else {
            do {
                if (!values.hasNext()) {
                    return false;
                }
            } while (!value.equals(values.next()));
        }
        return true;
    }

    @Override public final Object describe() {
        return delegate;
    }

    @Override public final Set entrySet() {
        Set entrySet = delegate.entrySet();
        return KeyUtils.combineSets(entrySet, new FilterPredicate2((byte) 1));
    }

    @Override public final boolean equals(Object other) {
        // Equality is decided by MapUtils against this view, and null is never equal.
        return other != null && MapUtils.mapEquals(other, this);
    }

    @Override public final Object get(Object key) {
        return key == null ? null : delegate.get(key);
    }

    @Override public final int hashCode() {
        return KeyUtils.setHashCode(entrySet());
    }

    @Override public final boolean isEmpty() {
        // Example: a delegate of {null=1} has size 1 and contains null, so it is empty here,
        // matching size() of 1 - 1 = 0.
        return delegate.isEmpty() || delegate.size() == 1 && delegate.containsKey(null);
    }

    @Override public final Set keySet() {
        Set keySet = delegate.keySet();
        return KeyUtils.combineSets(keySet, new FilterPredicate2((byte) 2));
    }

    @Override public final Object put(Object key, Object value) {
        // A null key is written through, and get and containsKey hide it afterwards.
        return delegate.put(key, value);
    }

    @Override public final void putAll(Map from) {
        delegate.putAll(from);
    }

    @Override public final Object remove(Object key) {
        return delegate.remove(key);
    }

    @Override public final int size() {
        // Example: {null=a, k=b} gives 2 - 1 = 1.
        return delegate.size() - (delegate.containsKey(null) ? 1 : 0);
    }

    @Override public final Collection values() {
        return delegate.values();
    }

}
