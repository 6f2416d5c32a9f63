/*
 * Map entry copied from a MapNode. Its setValue writes into the backing map first, then updates
 * its own copy and returns the previous value.
 */
package unnamed;

import java.util.AbstractMap;

final class WriteThroughEntry extends AbstractMap.SimpleEntry<Object, Object> {
    final BackingMap map;

    public WriteThroughEntry(BackingMap map, MapNode entry) {
        super(entry.key, entry.value());
        this.map = map;
    }

    @Override
    public final Object setValue(Object value) {
        this.map.put(getKey(), value, false);
        return super.setValue(value);
    }
}
