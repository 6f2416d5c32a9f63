/*
 * Provides a multiset base whose elements are kept as entries, each pairing an element (entry.a)
 * with a count (entry.a()). Two views are built lazily and cached in transient fields. q() is the
 * entry view that iteration, hashing, equality and toString all use. Copying to an array repeats
 * each element as many times as its count.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableMultiset extends kn8 implements Collection {

    public transient zuf e;
    /**
     * Cached entry view, filled on the first call to q().
     */
    public transient no8 i;

    // Caches the list view built by the superclass.
    @Override
    public final CollectionBuilderSource a() {
        CollectionBuilderSource result = e;
        return (result == null) ? (e = (zuf) super.a()) : result;
    }

    public abstract no8 p();

    // Writes every element as many times as its count, starting at the given offset.
    @Override
    public final int c(int i, Object[] array) {
        // For example, entries (x, 2) and (y, 1) at offset 0 fill [x, x, y] and return 3, the next
        // free index.
        Iterator iterator = q().n_2();
        while (iterator.hasNext()) {
            q4d entry = (q4d) iterator.next();
            Arrays.fill(array, i, entry.a() + i, entry.a);
            i += entry.a();
        }
        return i;
    }

    // Equal when both hold the same elements with the same counts.
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ImmutableMultiset) {
            ImmutableMultiset immutableMultiset = (ImmutableMultiset) object;
            // The lookup of counts needs this object to be an fvf.
            fvf self = (fvf) this;
            // Checks the total size and the number of distinct elements first, so the count loop
            // runs only on candidates of the same shape.
            if (size() != immutableMultiset.size() || q().size() != immutableMultiset.q().size()) {
                return false;
            }
            Iterator iterator = immutableMultiset.q().iterator();
            while (iterator.hasNext()) {
                q4d entry = (q4d) iterator.next();
                // self.v.b(element) gives this multiset's count. One mismatch is enough to answer
                // false.
                if (self.v.b(entry.a) != entry.a()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the entry set, so equal multisets get equal hashes.
        return KeyUtils.setHashCode(q());
    }

    @Override
    public final Iterator iterator() {
        return n_2();
    }

    @Override
    public final sfk n_2() {
        sfk iterator = q().n_2();
        // Wraps the entry iterator in ho8, which the plain iterator() also returns.
        return new ho8(iterator);
    }

    public final no8 q() {
        no8 result = i;
        // An empty multiset gets the shared gvf.X instead of a new MapView2.
        return (result == null)
                ? (i = isEmpty() ? gvf.X : new MapView2(this, (byte) 0))
                : result;
    }

    public final String toString() {
        return q().toString();
    }

    public static final int s = 0;
}
