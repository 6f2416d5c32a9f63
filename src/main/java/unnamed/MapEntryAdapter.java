/*
 * Exposes a map's entry set as a Kotlin sequence through CollectionsKt.asSequence, after a null
 * check on the map; both constructors pass 0 to EmptyCapacityList.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.CollectionsKt;

public class MapEntryAdapter extends EmptyCapacityList {
    public MapEntryAdapter() {
        super(0);
    }

    public static ListSnapshot fromMap(Map map) {
        map.getClass();
        return CollectionsKt.asSequence((Iterable) map.entrySet());
    }

    public MapEntryAdapter(int i) {
        super(0);
    }
}
