package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an ObserverList while observers may be added or removed. Entries removed during the walk
 * are left as null and skipped; observers added during it are not visited. When the walk ends, the
 * list drops the null entries if no other walk is still running.
 */
public final class ObserverListIterator implements Iterator {
    public final ObserverList list;
    public final int end;
    public int index;
    public boolean exhausted;

    public ObserverListIterator(ObserverList list) {
        this.list = list;
        list.iterationDepth++;
        this.end = list.items == null ? 0 : list.items.size();
    }

    private Object at(int i) {
        ArrayList items = this.list.items;
        return items == null || i >= items.size() ? null : items.get(i);
    }

    @Override
    public boolean hasNext() {
        int i = this.index;
        while (i < this.end && at(i) == null) {
            i++;
        }
        if (i < this.end) {
            return true;
        }
        finish();
        return false;
    }

    @Override
    public Object next() {
        while (this.index < this.end && at(this.index) == null) {
            this.index++;
        }
        if (this.index < this.end) {
            return at(this.index++);
        }
        finish();
        throw new NoSuchElementException();
    }

    private void finish() {
        if (this.exhausted) {
            return;
        }
        this.exhausted = true;
        ObserverList list = this.list;
        list.iterationDepth--;
        if (list.iterationDepth <= 0 && list.modified) {
            list.modified = false;
            ArrayList items = list.items;
            if (items != null) {
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (items.get(i) == null) {
                        items.remove(i);
                    }
                }
                if (items.isEmpty()) {
                    list.items = null;
                }
            }
        }
    }
}
