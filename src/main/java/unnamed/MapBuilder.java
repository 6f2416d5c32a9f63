/*
 * Adjusts per-key counts held in a CountingMap; add counts one more occurrence of an element.
 * While copyOnWrite is set, the next mutation first copies the current map into a new CountingMap
 * and clears the flag, so later changes write in place. map must be set before any call.
 */
package unnamed;

import java.util.Objects;

public final class MapBuilder extends ArrayGrowth {
    public CountingMap map;
    public boolean copyOnWrite;

    @Override
    public final ArrayGrowth add(Object element) {
        this.insertRelative(1, element);
        return this;
    }

    public final void insertRelative(int offset, Object node) {
        Objects.requireNonNull(this.map);

        // A zero offset returns before the copy, so copyOnWrite stays set and no map is replaced.
        if (offset == 0) {
            return;
        }

        if (this.copyOnWrite) {
            CountingMap old = this.map;
            CountingMap copy = new CountingMap();
            copy.ensureCapacity(old.size);

            // Visits indexes 0 to size-1 and stops at -1; an empty map starts at -1 and copies
            // nothing. Example: size 3 visits 0, 1, 2, then the step yields -1.
            for (
                    int index = old.size != 0 ? 0 : -1;
                    index != -1;
                    index = index + 1 >= old.size ? -1 : index + 1
            ) {
                MoneyFieldUtils.checkElementIndex(index, old.size);
                Object key = old.keys[index];
                MoneyFieldUtils.checkElementIndex(index, old.size);
                copy.put(old.counts[index], key);
            }
            this.map = copy;
        }

        this.copyOnWrite = false;
        Objects.requireNonNull(node);
        // Adds offset to the current count. Example: get returns 2 for the node and offset is 1,
        // so 3 is stored.
        this.map.put(this.map.get(node) + offset, node);
    }
}
