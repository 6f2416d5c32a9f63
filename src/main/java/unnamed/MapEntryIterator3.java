/*
 * Iterates the entries of six map classes, with kind choosing the class. Each class keeps an
 * indexed store plus an overflowEntries map; kinds 0 to 2 index into entryList, and kinds 3 to 5
 * index into entryArray up to entryCount. next walks the indexed store by position and then moves
 * on to the overflow map's entry-set iterator, which is created once and cached in delegate.
 * remove deletes the entry that next last returned, from the store it came from, and only works
 * after a next call.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Objects;

public final class MapEntryIterator3 implements Iterator
{
    // Iterator over the map's entry-set field, created on first use
    public Iterator delegate;
    /**
     * Must be an instance of the class that kind selects; every method casts it without checking.
     */
    public final AbstractMap map;
    /**
     * Each next sets it and each remove clears it, so remove works at most once per next.
     */
    public boolean canRemove;
    /**
     * Starts at -1, so the first next moves it to 0. After the indexed store runs out it keeps
     * counting past the store's size, which is how remove tells an overflow entry from an indexed
     * one.
     */
    public int index;
    /**
     * Per the casts, 0 is ArrayBackedMap, 1 PackedEntryMap, 2 DualStoreMap, 3 SizedEntryMap, 4
     * SizedPrimitiveMap, and 5 or higher RangeEntryMap.
     */
    public final byte kind;

    /**
     * Always sets kind 3 and rejects a null map through requireNonNull.
     */
    public MapEntryIterator3(SizedEntryMap map) {
        this.kind = 3;
        this.map = Objects.requireNonNull(map);
        index = -1;
    }

    // Lazy getter for the entry iterator of kinds 0 to 2
    public final Iterator getOverflowEntries()
    {
        // Kind 2 reaches the default branch. Only kinds 0 to 2 call this getter, and only kinds 3
        // and up call getBackingEntries, so delegate only ever caches one of the two iterators.
        switch (kind) {
            case 0:
                return (delegate != null) ? delegate : (delegate = ((ArrayBackedMap)map).overflowEntries.entrySet().iterator());
            case 1:
                return (delegate != null) ? delegate : (delegate = ((PackedEntryMap)map).overflowEntries.entrySet().iterator());
            default:
                return (delegate != null) ? delegate : (delegate = ((DualStoreMap)map).overflowEntries.entrySet().iterator());
        }
    }

    // Lazy getter for the entry iterator of kinds 3 to 5
    public final Iterator getBackingEntries()
    {
        switch (kind) {
            case 3:
                return (delegate != null) ? delegate : (delegate = ((SizedEntryMap)map).overflowEntries.entrySet().iterator());
            case 4:
                 return (delegate != null) ? delegate : (delegate = ((SizedPrimitiveMap)map).overflowEntries.entrySet().iterator());
            default:
                return (delegate != null) ? delegate : (delegate = ((RangeEntryMap)map).overflowEntries.entrySet().iterator());
        }
    }

    @Override
    public final boolean hasNext()
    {
        // An entry remains if the next position is still inside the indexed store, or if the
        // overflow iterator has one. For example, with two indexed entries and index 1, 2 < 2
        // fails, so the answer comes from overflow.
        switch (kind) {
            case 0: {
                final ArrayBackedMap m = (ArrayBackedMap) map;
                return (index + 1) < m.entryList.size() || (!m.overflowEntries.isEmpty() && getOverflowEntries().hasNext());
            }
            case 1:
                // Unlike the other kinds, this one skips the isEmpty check, so it creates the
                // overflow iterator even when the overflow map is empty.
                return (index + 1) < ((PackedEntryMap) map).entryList.size() || getOverflowEntries().hasNext();
            case 2: {
                final DualStoreMap m = (DualStoreMap) map;
                return (index + 1) < m.entryList.size() || (!m.overflowEntries.isEmpty() && getOverflowEntries().hasNext());
            }
            case 3: {
                final SizedEntryMap m = (SizedEntryMap) map;
                return (index + 1) < m.entryCount || (!m.overflowEntries.isEmpty() && getBackingEntries().hasNext());
            }
            case 4: {
                final SizedPrimitiveMap m = (SizedPrimitiveMap) map;
                return (index + 1) < m.entryCount || (!m.overflowEntries.isEmpty() && getBackingEntries().hasNext());
            }
            default: {
                final RangeEntryMap m = (RangeEntryMap) map;
                return (index + 1) < m.entryCount || (!m.overflowEntries.isEmpty() && getBackingEntries().hasNext());
            }
        }
    }

    @Override
    public final Object next() {
        // Each case pre-increments index and reads the indexed store while index is below its
        // size; otherwise it takes the overflow iterator's next entry. With two indexed entries,
        // the first two calls return positions 0 and 1, and the third call, at index 2, returns
        // the first overflow entry.
        switch (kind) {
            case 0: {
                canRemove = true;
                final ArrayBackedMap m = (ArrayBackedMap) map;
                return ++index < m.entryList.size() ? m.entryList.get(index) : getOverflowEntries().next();
            }
            case 1: {
                canRemove = true;
                final PackedEntryMap m = (PackedEntryMap) map;
                return ++index < m.entryList.size() ? m.entryList.get(index) : getOverflowEntries().next();
            }
            case 2: {
                canRemove = true;
                final DualStoreMap m = (DualStoreMap) map;
                return ++index < m.entryList.size() ? m.entryList.get(index) : getOverflowEntries().next();
            }
            case 3: {
                canRemove = true;
                final SizedEntryMap m = (SizedEntryMap) map;
                return ++index < m.entryCount ? m.entryArray[index] : getBackingEntries().next();
            }
            case 4: {
                canRemove = true;
                final SizedPrimitiveMap m = (SizedPrimitiveMap) map;
                return ++index < m.entryCount ? m.entryArray[index] : getBackingEntries().next();
            }
            default: {
                canRemove = true;
                final RangeEntryMap m = (RangeEntryMap) map;
                return ++index < m.entryCount ? m.entryArray[index] : getBackingEntries().next();
            }
        }
    }

    @Override
    public final void remove()
    {
        // Each case reports an invalid state when no next came first. Otherwise it clears
        // canRemove, calls checkMutable before changing anything and removes from the store that
        // index points into.
        switch (kind) {
            case 0: {
                final ArrayBackedMap m = (ArrayBackedMap) map;
                if (canRemove) {
                    canRemove = false;
                    m.checkMutable();
                    if (index < m.entryList.size()) {
                        // The post-decrement removes at the old index and then steps back, so the
                        // following next reads that same position again.
                        m.removeEntryAt(index--);
                    } else {
                        // An index at or past the store size means the last entry came from
                        // overflow, so the removal goes through the overflow iterator.
                        getOverflowEntries().remove();
                    }
                }
                else {
                    Logger3.invalidState("remove() was called before next()");
                }
                return;
            }
            case 1: {
                final PackedEntryMap m = (PackedEntryMap) map;
                if (canRemove) {
                    canRemove = false;
                    m.checkMutable();
                    if (index < m.entryList.size()) {
                        m.removeEntryAt(index--);
                    }
                    else {
                        getOverflowEntries().remove();
                    }
                }
                else {
                    Logger3.invalidState("remove() was called before next()");
                }
                return;
            }
            case 2: {
                final DualStoreMap m = (DualStoreMap) map;
                if (canRemove) {
                    canRemove = false;
                    m.checkMutable();
                    if (index < m.entryList.size()) {
                        m.removeEntryAt(index--);
                    } else {
                        getOverflowEntries().remove();
                    }
                }
                else {
                    Logger3.invalidState("remove() was called before next()");
                }
                return;
            }
            case 3: {
                if (canRemove) {
                    canRemove = false;
                    final SizedEntryMap m = (SizedEntryMap) map;
                    m.checkMutable();
                    if (index < m.entryCount) {
                        m.removeEntryAt(index--);
                    }
                    else {
                        getBackingEntries().remove();
                    }
                }
                else {
                    Logger3.invalidState("remove() was called before next()");
                }
                return;
            }
            case 4: {
                if (canRemove) {
                    canRemove = false;
                    final SizedPrimitiveMap m = (SizedPrimitiveMap) map;
                    m.checkMutable();
                    if (index < m.entryCount) {
                        m.removeEntryAt(index--);
                    }
                    else {
                        getBackingEntries().remove();
                    }
                }
                else {
                    Logger3.invalidState("remove() was called before next()");
                }
                return;
            }
            default: {
                final RangeEntryMap m = (RangeEntryMap) map;
                if (canRemove) {
                    canRemove = false;
                    m.checkMutable();
                    if (index < m.entryCount) {
                        m.removeEntryAt(index--);
                    }
                    else {
                        getBackingEntries().remove();
                    }
                }
                else {
                    Logger3.invalidState("remove() was called before next()");
                }
                return;
            }
        }
    }

    /**
     * Does no null check and trusts that kind matches the map's class; a mismatch shows up as a
     * ClassCastException on first use.
     */
    public MapEntryIterator3(AbstractMap map, byte kind) {
        this.kind = kind;
        this.map = map;
        index = -1;
    }
}
