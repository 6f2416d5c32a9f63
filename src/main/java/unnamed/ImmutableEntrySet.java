/*
 * Read-only entry-set view over a FrozenMap. Membership is checked by looking the key up in the
 * map. Iteration and array copying go through asList, which is an EntryListView over this set.
 * size returns the length stored at construction, not a count of backingArray.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends FrozenSet {
    public final transient boolean isFull;
    public final transient Object[] backingArray;
    public final transient int length;
    public final transient FrozenMap map;

    public ImmutableEntrySet(FrozenMap map, Object[] backingArray, int isFull, int length) {
        this.map = map;
        this.backingArray = backingArray;
        // The integer flag is stored as true for any non-zero value.
        this.isFull = isFull != 0;
        this.length = length;
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) return false;
        Map.Entry entry = (Map.Entry) o;
        Object key = entry.getKey();
        Object val = entry.getValue();
        // Entries with a null value are never members; otherwise the map's value for the key must
        // equal the entry's value.
        if (val == null) {
            return false;
        }
        return val.equals(this.map.get(key));
    }

    @Override
    public final boolean isPartialView() {
        // Always reported as a partial view of the map.
        return true;
    }

    @Override
    public final int copyIntoArray(int i, Object[] os) {
        return this.asList().copyIntoArray(i, os);
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator2();
    }

    @Override
    public final ReadOnlyIterator listIterator2() {
        return this.asList().listIterator(0);
    }

    @Override
    public final FrozenList createAsList() {
        return new EntryListView(this);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
