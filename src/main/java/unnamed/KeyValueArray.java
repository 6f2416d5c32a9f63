/*
 * Stores metadata pairs in one flat array, with the key at even slot 2i and its value at slot
 * 2i+1, and looks keys up by linear search. put either overwrites the value of an existing key or
 * appends a new pair, doubling the array when it is full. getValueFor casts the found value to the
 * key's declared type.
 */
package unnamed;

import java.util.Arrays;

public final class KeyValueArray extends AbstractKeyValueMap {
    /**
     * Must not be empty when put appends, since doubling a zero-length array leaves it at zero
     * length.
     */
    public Object[] entries;
    public int size;

    @Override
    public int size() {
        return size;
    }

    @Override
    public Identifier getKey(int index) {
        if (index >= size) throw new IndexOutOfBoundsException();
        // Only the upper bound is checked; a negative index fails on the array access instead.
        return (Identifier) entries[index << 1];
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("Metadata{");
        for (int i = 0; i < size; i++) {
            builder.append(" '").append(getKey(i)).append("': ").append(getValue(i));
        }
        return builder.append(" }").toString();
    }

    @Override
    public Object getValueFor(Identifier identifier) {
        int index = indexOfKey(identifier);
        if (index != -1) {
            Object entry = entries[(index << 1) + 1];
            // Casting through identifier.type throws ClassCastException if a value of another type
            // was stored under this key.
            return identifier.type.cast(entry);
        }
        return null;
    }

    @Override
    public Object getValue(int index) {
        if (index >= size) throw new IndexOutOfBoundsException();
        return entries[(index << 1) + 1];
    }

    public void put(Identifier identifier, Object value) {
        // A key with flagC set skips the lookup and is always appended, so it can appear more than
        // once; indexOfKey then finds only the first copy.
        if (!identifier.flagC) {
            int index = indexOfKey(identifier);
            if (index != -1) {
                entries[(index << 1) + 1] = value;
                return;
            }
        }
        int newSize = size + 1;
        Object[] newEntries = entries;
        // Example: with 4 slots and size 2, adding a third pair needs 6 slots, so the array grows
        // to 8.
        if ((newSize << 1) > newEntries.length) {
            entries = Arrays.copyOf(newEntries, newEntries.length << 1);
        }
        int base = size << 1;
        newEntries = entries;
        newEntries[base] = identifier;
        newEntries[base + 1] = value;
        size++;
    }

    public int indexOfKey(Identifier key) {
        for (int i = 0; i < size; ++i) {
            // Relies on equals of the stored keys; a null stored key would throw here.
            if (entries[i << 1].equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
