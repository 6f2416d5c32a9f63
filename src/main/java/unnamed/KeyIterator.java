package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Iterates a MultimapKeySet's keys over the map's entries; remove() drops the current key with its
 * values and lowers the owner's totalSize by their count.
 */
public final class KeyIterator implements Iterator {
    public final MultimapKeySet keySet;
    public final Iterator entries;
    public Map.Entry current;

    public KeyIterator(MultimapKeySet keySet, Iterator entries) {
        this.keySet = keySet;
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        current = (Map.Entry) entries.next();
        return current.getKey();
    }

    @Override
    public void remove() {
        if (current == null) {
            throw new IllegalStateException();
        }
        Collection values = (Collection) current.getValue();
        entries.remove();
        keySet.owner.totalSize -= values.size();
        values.clear();
        current = null;
    }
}
