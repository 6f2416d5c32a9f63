/*
 * Holds a source, a map of values and a long timestamp, all set once in the constructor; the map
 * is kept as passed, not copied.
 */
package unnamed;

import java.util.Map;

public final class SnapshotEntry {
    public final SnapshotSource source;
    public final Map values;
    public final long timestamp;

    public SnapshotEntry(SnapshotSource source, Map map, long j) {
        this.source = source;
        this.values = map;
        this.timestamp = j;
    }
}
