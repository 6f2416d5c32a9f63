/*
 * Contract for a keyed value store: membership test, lookup by string key, map snapshot, and
 * get-or-create with a factory function.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface ValueStore {
    boolean containsValue(final Object key);

    Object lookup(final String key);

    Map snapshot();

    StoreEntry getOrCreate(final String key, final Function0 function0);
}
