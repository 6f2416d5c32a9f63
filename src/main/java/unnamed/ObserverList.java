/*
 * Set-like list of observers that allows removal while iterating. When iterationDepth is above
 * zero, remove nulls the slot and sets modified instead of shifting elements, so running iterators
 * keep valid indexes. size counts live entries rather than slots. The backing list is dropped once
 * it empties outside iteration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ObserverList implements Iterable {
    public int iterationDepth;
    public int size;
    public boolean modified;
    public ArrayList items;

    public ObserverList() {
    }

    public final void add(Object object) {
        // Ignores null and duplicate entries; a new list starts with capacity 4.
        if (object == null) {
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList(4);
        } else if (this.items.contains(object)) {
            return;
        }
        this.items.add(object);
        this.size = this.size + 1;
    }

    public final boolean remove(Object object) {
        int index;
        if (object == null || this.items == null || ((index = this.items.indexOf(object)) == -1)) {
            return false;
        }
        if (this.iterationDepth == 0) {
            this.items.remove(index);
        } else {
            this.modified = true;
            this.items.set(index, null);
        }
        this.size = this.size - 1;
        // The list is released only when no iteration is running, because running iterators still
        // depend on the nulled slots.
        if (this.size == 0 && this.iterationDepth == 0) {
            this.items = null;
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return new ObserverListIterator(this);
    }
}
