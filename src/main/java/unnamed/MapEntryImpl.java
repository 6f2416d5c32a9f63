/*
 * A mutable key/value entry owned by a MapBuilder and ordered by its Comparable key. equals and
 * hashCode follow the Map.Entry contract, so it equals any entry with the same key and value.
 * setValue first asks the owner whether changes are allowed.
 */
package unnamed;

import java.util.Map;

public final class MapEntryImpl implements Map.Entry, Comparable {
    public final Comparable key;
    public Object value;
    public final MapBuilder owner;

    public MapEntryImpl(MapBuilder owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Orders by key alone and casts the other object to MapEntryImpl. A null key on this side
        // throws NullPointerException.
        return this.key.compareTo(((MapEntryImpl) other).key);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry) o;
            Object otherValue = entry.getKey();
            // A null key matches only a null key, so entries of any Map.Entry type compare by key
            // first and then by value.
            if (this.key == null) {
                if (otherValue != null) {
                    return false;
                }
            } else if (!this.key.equals(otherValue)) {
                return false;
            }

            otherValue = this.value;
            Object entryValue = entry.getValue();
            if (otherValue == null) {
                return entryValue == null;
            } else {
                return otherValue.equals(entryValue);
            }
        }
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
        Comparable currentKey = this.key;
        int valueHash = 0;
        int keyHash;
        if (currentKey == null) {
            keyHash = 0;
        } else {
            keyHash = ((Object) currentKey).hashCode();
        }

        Object currentValue = this.value;
        if (currentValue != null) {
            valueHash = currentValue.hashCode();
        }

        // XORs the two hashes, using zero for null. For example, a key hash of 6 and a value hash
        // of 3 give 5.
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object newValue) {
        // Runs before the write, so if checkMutable throws, the old value stays in place.
        this.owner.checkMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        // Produces "key=value", with a null shown as "null".
        return StringFormat.concat(keyText, "=", valueText);
    }
}
