/*
 * Indexes EntryData by a CompositeKey of its info code and key, so a later put with the same pair
 * replaces the earlier entry.
 */
package unnamed;

import java.util.Collections;
import unnamed.registry.CompositeKey;
import java.util.HashMap;
import java.util.Map;

public final class KeyedEntryMap {
    public static final int zero;
    public final Map entries;

    static {
        zero = 0;
        new KeyedEntryMap(0);
    }

    public KeyedEntryMap() {
        super();
        this.entries = new HashMap();
    }

    public KeyedEntryMap(int unused) {
        super();
        // Collections.emptyMap is immutable, so put on this instance throws
        // UnsupportedOperationException.
        this.entries = Collections.emptyMap();
    }

    public final void put(EntryData entryData) {
        this.entries.put(new CompositeKey(entryData.info.code, entryData.key), entryData);
    }
}
