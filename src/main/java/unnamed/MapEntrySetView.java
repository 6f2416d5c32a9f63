/*
 * Entry-set view over one of two map types chosen by kind: kind 0 backs a MultimapAsMap and any
 * other kind a TransformedMap. Size, emptiness and clear go straight to backingMap, contains and
 * remove pick a strategy per kind, and bulk removal falls back to per-element or key-based work
 * when the superclass throws UnsupportedOperationException. Changes made through the view land in
 * the backing map or multimap.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class MapEntrySetView extends BaseSetView {

    public final byte kind;
    public final AbstractMap map;

    public MapEntrySetView(AbstractMap map, byte b) {
        super((byte) 0);
        this.kind = b;
        this.map = map;
    }

    /**
     * Casts the stored map according to kind, so a map of the wrong type fails here with
     * ClassCastException.
     */
    public final Map backingMap() {
        byte b = this.kind;
        AbstractMap map = this.map;
        switch (b) {
            case 0:
                return (MultimapAsMap) map;
            default:
                return (TransformedMap) map;
        }
    }

    @Override
    public final void clear() {
        backingMap().clear();
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                MultimapAsMap asMap = (MultimapAsMap) this.map;
                Collection entrySet = (Set) asMap.submap.entrySet();
                entrySet.getClass();
                boolean b = false;
                // A lookup that throws ClassCastException or NullPointerException for a foreign or
                // null element counts as not contained instead of propagating.
                try {
                    b = entrySet.contains(obj);
                } catch (ClassCastException unused) {
                } catch (NullPointerException unused2) {
                }
                return b;
            default:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Map map = backingMap();
                map.getClass();
                Object obj3 = null;
                try {
                    obj3 = map.get(key);
                } catch (ClassCastException unused) {
                } catch (NullPointerException unused2) {
                }
                // A value match alone is not enough when the value is null. With {a=null}, the
                // entry (a, null) passes because containsKey(a) holds, but (b, null) also gets a
                // null lookup and then fails on containsKey(b).
                if (!Intrinsics.areEqual(obj3, entry.getValue()) || (obj3 == null && !backingMap().containsKey(key))) {
                    return false;
                }
                return true;
        }
    }

    /**
     * Same membership test as the non-zero branch of contains, applied to backingMap whatever the
     * kind.
     */
    public final boolean containsEntry(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Map map = backingMap();
        map.getClass();
        Object obj3 = null;
        try {
            obj3 = map.get(key);
        } catch (ClassCastException unused) {
        } catch (NullPointerException unused2) {
        }
        if (!Intrinsics.areEqual(obj3, entry.getValue()) || (obj3 == null && !backingMap().containsKey(key))) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return backingMap().isEmpty();
    }

    @Override
    public final Iterator iterator() {
        byte b = this.kind;
        AbstractMap map = this.map;
        switch (b) {
            case 0:
                return new MultimapAsMapIterator((MultimapAsMap) map);
            default:
                TransformedMap transformedMap = (TransformedMap) map;
                Iterator it = transformedMap.source.entrySet().iterator();
                EntryTransformer transformer = transformedMap.transformer;
                transformer.getClass();
                TransformerFunction function = new TransformerFunction((byte) 0, transformer);
                return new TransformingIterator(it, function);
        }
    }

    @Override
    public boolean remove(final Object obj) {
        switch (this.kind) {
            case 0:
                // Membership is checked first, so the cast below only sees entries already found
                // in the view.
                if (!contains(obj)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                MapBasedMultimap multimap = (MapBasedMultimap) ((MultimapAsMap) this.map).multimap;
                Object key = entry.getKey();
                Map map = multimap.map;
                map.getClass();
                Object obj2 = null;
                try {
                    // Removing the key detaches its whole value collection, so every value under
                    // that key leaves the multimap.
                    obj2 = map.remove(key);
                } catch (ClassCastException unused) {
                } catch (NullPointerException unused2) {
                }
                Collection collection = (Collection) obj2;
                if (collection == null) {
                    // A null removal result still reports true, because contains already accepted
                    // the entry.
                    return true;
                }
                // The detached collection is emptied and its size subtracted from totalSize, so
                // removing a key with three values lowers totalSize by 3.
                int size = collection.size();
                collection.clear();
                multimap.totalSize -= size;
                return true;

            default:
                return removeEntry(obj);
        }
    }

    public final boolean removeEntry(final Object obj) {
        if (contains(obj)) {
            if (obj instanceof Map.Entry) {
                // Removes by key through the key set, so a contained entry takes its key's whole
                // mapping out of the backing map.
                return backingMap().keySet().remove(((Map.Entry)obj).getKey());
            }
            return false;

        }
        return false;
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        try {
            collection.getClass();
            return super.removeAll(collection);
        } catch (UnsupportedOperationException unused) {
            // If the superclass throws UnsupportedOperationException, elements are removed one at
            // a time and the results are OR-ed, so true means at least one removal succeeded.
            Iterator it = collection.iterator();
            boolean b = false;
            while (it.hasNext()) {
                b |= remove(it.next());
            }
            return b;
        }
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        try {
            collection.getClass();
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            int size = collection.size();
            // This fallback keeps keys rather than entries: it gathers the keys of the given
            // entries that the view contains, then retains only those keys in the backing map.
            HashSet hashSet = new HashSet(CollectionSizes.capacity(size));
            for (Object obj : collection) {
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) obj).getKey());
                }
            }
            return backingMap().keySet().retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return backingMap().size();
    }
}
