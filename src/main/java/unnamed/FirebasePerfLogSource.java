/*
 * Holds a fixed, read-only table from numeric log source ids to their names. It also reports the
 * configuration key that names this setting.
 */
package unnamed;

import unnamed.perf.CounterDefinition;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FirebasePerfLogSource extends CounterDefinition {

    public static final Map sourceNames;
    public static FirebasePerfLogSource instance;

    static {
        // Keys are boxed as Long, so lookups must pass a long: an Integer 461 would not match.
        final HashMap map = new HashMap();
        map.put(461L, "FIREPERF_AUTOPUSH");
        map.put(462L, "FIREPERF");
        map.put(675L, "FIREPERF_INTERNAL_LOW");
        map.put(676L, "FIREPERF_INTERNAL_HIGH");
        sourceNames = Collections.unmodifiableMap(map);
    }

    @Override
    public final String getTitle() {
        return "com.google.firebase.perf.LogSourceName";
    }
}
