/*
 * A map entry owned by a RangeEntryMap, ordered by key. equals and hashCode follow the Map.Entry
 * rules: the entry equals any Map.Entry with an equal key and value, a null counts as equal only
 * to null, and the hash is the key hash XOR the value hash. setValue asks the owner to confirm
 * that it is mutable before changing anything.
 */
package unnamed;

import java.util.Map;

public final class KeyValueEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public final RangeEntryMap owner;
    public Object value;

    public KeyValueEntry(RangeEntryMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        // Assumes obj is a KeyValueEntry and that this key is non-null; otherwise it throws a
        // ClassCastException or a NullPointerException.
        Comparable otherKey = ((KeyValueEntry) obj).key;
        return this.key.compareTo(otherKey);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                Object entryKey = entry.getKey();
                Comparable comparable = this.key;
                boolean keyEquals = comparable == null ? entryKey == null : comparable.equals(entryKey);
                if (!keyEquals) {
                    return false;
                }
                Object entryValue = entry.getValue();
                Object obj2 = this.value;
                boolean valueEquals = obj2 == null ? entryValue == null : obj2.equals(entryValue);
                return valueEquals;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // A null key or value contributes 0. For example, key hash 6 with value hash 3 gives 6 ^ 3
        // = 5.
        int keyHash = 0;
        if (this.key != null) {
            keyHash = 0 ^ this.key.hashCode();
        }
        if (this.value != null) {
            keyHash ^= this.value.hashCode();
        }
        return keyHash;
    }

    @Override
    public final Object setValue(Object obj) {
        // Checking first means a rejected call leaves the old value in place.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        String keyStr = String.valueOf(this.key);
        String valueStr = String.valueOf(this.value);
        // Key "a" with value 1 gives "a=1"; nulls print as "null".
        return StringFormat.concat(keyStr, "=", valueStr);
    }
}
