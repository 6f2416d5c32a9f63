/*
 * Counts how many times each value was added, keeping the counts in an ObjectList. If the list is
 * flagged as shared, it is first copied so that the write never touches the shared list.
 */
package unnamed;

import java.util.Objects;

public final class ListBuilder extends BuilderBase {
    public ObjectList list;
    /**
     * When true, the next addCopies with a non-zero count replaces list with a copy before
     * writing, then clears the flag.
     */
    public boolean shared;

    @Override
    public final BuilderBase add(Object value) {
        addCopies(1, value);
        return this;
    }

    /**
     * A count of 0 returns before value is checked for null, so addCopies(0, null) does not throw.
     * count is not range-checked, so a negative count is added as-is.
     */
    public final void addCopies(int count, Object value) {
        Objects.requireNonNull(this.list);
        if (count == 0) {
            return;
        }
        // Copy the backing map before writing if it is still shared.
        if (this.shared) {
            ObjectList newList = new ObjectList();
            newList.ensureCapacity(this.list.size);
            int i = 0;
            if (this.list.size == 0) {
                // -1 marks the end of the walk, so an empty list skips the copy loop entirely.
                i = -1;
            }
            while (i != -1) {
                Semantics.checkIndex(i, this.list.size);
                Object key = this.list.keys[i];
                Semantics.checkIndex(i, this.list.size);
                int val = this.list.values[i];
                newList.put(val, key);
                i++;
                if (i >= this.list.size) {
                    i = -1;
                }
            }
            this.list = newList;
        }
        this.shared = false;
        if (value == null) {
            throw new NullPointerException();
        }
        // Adds count to the value's current count: with 2 stored, addCopies(3, v) stores 5. The
        // count goes first and the key second, as in the copy loop.
        this.list.put(this.list.get(value) + count, value);
    }
}
