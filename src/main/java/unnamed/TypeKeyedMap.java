/*
 * Holds KeyedValue entries keyed by an int id from Companion.idOf, and switches its storage as
 * entries are added. Storage starts empty, becomes a SingleStorage for the first entry, and turns
 * into an array-backed ObjectList2 once a second distinct id appears. Iteration and size both go
 * to the current storage.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class TypeKeyedMap implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
    /**
     * Used by the constructor to map a class to its int id.
     */
    public static final Counter Companion = new Counter((byte) 0);
    /**
     * Shared instance built from an empty list, so its storage stays EmptyStorage.
     */
    public static final TypeKeyedMap EMPTY = new TypeKeyedMap(EmptyValueList.INSTANCE);
    public Storage storage = EmptyStorage.EMPTY;

    @Override
    public Iterator iterator() {
        return this.storage.iterator();
    }

    public final boolean isEmpty() {
        return this.storage.size() == 0;
    }

    public TypeKeyedMap(List list) {
        for (KeyedValue value : (List<KeyedValue>) list) {
            // The class passed in is KeyedValue.class on every iteration, not the runtime class of
            // value.
            KotlinClass type = ReflectionFactory.FACTORY.getOrCreateKotlinClass(KeyedValue.class);
            int id = TypeKeyedMap.Companion.idOf(type);
            int size = this.storage.size();
            if (size != 0) {
                if (size == 1) {
                    SingleStorage single = (SingleStorage) this.storage;
                    int singleId = single.id;
                    // An entry with the same id as the single stored one replaces it; storage
                    // stays a SingleStorage.
                    if (singleId == id) {
                        this.storage = new SingleStorage(value, id);
                        continue;
                    }
                    // A second id turns the single entry into an array-backed storage.
                    Object[] elements = new Object[20];
                    ObjectList2 objectList = new ObjectList2();
                    objectList._elements = elements;
                    objectList.size = 0;
                    this.storage = objectList;
                    // The old single entry is copied into the new list before the new one is
                    // added, so it is kept.
                    objectList.put(singleId, single.value);
                }
                // Reached when storage already holds several entries or has just been converted;
                // put decides how a repeated id is handled.
                this.storage.put(id, value);
                continue;
            }
            // First entry: empty storage becomes a SingleStorage.
            this.storage = new SingleStorage(value, id);
        }
    }
}
