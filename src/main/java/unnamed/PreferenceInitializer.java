/*
 * ContextFactory that builds a CacheParams for the given Context. It puts Unit under
 * Defaults.unitKey in the entries map of the params' store, then returns the ValueProvider from
 * build.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;

public final class PreferenceInitializer implements ContextFactory {
    @Override
    public final ValueProvider create(Context context) {
        CacheParams factory = new CacheParams(context);
        OrderedStore graph = (OrderedStore) factory.store;
        StoreKey key = Defaults.unitKey;
        Unit value = Unit.INSTANCE;
        Map entries = graph.entries;
        if (value != null) {
            entries.put(key, value);
        } else {
            entries.remove(key);
        }
        return factory.build();
    }
}
