/*
 * Walks the values of the map's entries collection and remembers the last entry returned. remove
 * deletes that entry through the map by its key, then clears current. Calling remove before any
 * next, or twice in a row, therefore reaches CollectionChecks.failRemove.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over the values of an {@link EntryMap}; {@link #remove()} removes
 * the entry returned last.
 */
final class MapValueIterator implements Iterator<Object> {

   final EntryMap map;

   final Iterator<MapEntry<Object, Object>> entries;

   MapEntry<Object, Object> current;

    public MapValueIterator(final EntryMap map) {
        this.map = map;
        this.entries = map.entries.values().iterator();
    }

    @Override
    public final boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public final Object next() {
        current = entries.next();
        return current.getValue();
    }

    @Override
    public final void remove() {
        final MapEntry<Object, Object> current = this.current;
        int stable = EntryMap.stable;
        if (current != null) {
            // Removal goes through map.remove by key rather than through the underlying entries
            // iterator.
            map.remove(current.key);
            this.current = null;
            return;
        }
        CollectionChecks.failRemove();
    }

}
