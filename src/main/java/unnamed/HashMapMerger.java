/*
 * Merges into the HashMap given as first argument: mode 0 walks a MergeSource's entries with an
 * EntryMerger bound to the map and that source, while any other mode copies a second HashMap in
 * with putAll, whose values replace those under equal keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public final class HashMapMerger implements BiConsumer {
    public final byte type;

    public HashMapMerger(byte b) {
        this.type = b;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        Map map = (HashMap) obj;
        switch (this.type) {
            case 0:
                MergeSource mergeSource = (MergeSource) obj2;
                mergeSource.entries.forEach(new EntryMerger(map, mergeSource, (byte) 0));
                return;
            default:
                map.putAll((HashMap) obj2);
                return;
        }
    }
}
