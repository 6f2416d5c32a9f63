/*
 * Presents the keys of a map from keys to value collections as a set, reading through to that map.
 * When keys are removed, it keeps the owner's totalSize count of values in step. Queries delegate
 * to the map's key set, iteration wraps the entry iterator in KeyIterator, and clear removes
 * entries one at a time through that iterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MultimapKeySet extends BaseSet {
    public final MultimapBase owner;
    public final Map map;

    public MultimapKeySet(MultimapBase owner, Map map) {
        super((byte) 0);
        this.owner = owner;
        // Throws NullPointerException here for a null map, instead of on first use.
        map.getClass();
        this.map = map;
    }

    @Override
    public final void clear() {
        Iterator it = iterator();
        while (true) {
            KeyIterator keys = (KeyIterator) it;
            if (!keys.hasNext()) {
                return;
            }
            keys.next();
            keys.remove();
        }
    }

    @Override
    public final boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || map.keySet().equals(o);
    }

    @Override
    public final int hashCode() {
        return map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        Iterator it = map.entrySet().iterator();
        return new KeyIterator(this, it);
    }

    @Override
    public final boolean remove(Object key) {
        // Removing a key drops its whole collection: the values are cleared and their count is
        // subtracted from owner.totalSize. The result is true only if values were removed, so a
        // key mapped to an empty collection is removed yet yields false.
        Collection collection = (Collection) map.remove(key);
        int size = 0;
        if (collection != null) {
            size = collection.size();
            collection.clear();
            owner.totalSize -= size;
        }
        return size > 0;
    }

    @Override
    public final int size() {
        return map.size();
    }
}
