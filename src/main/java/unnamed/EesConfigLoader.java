/*
 * A BoundedCache, constructed with 20, whose create fills a miss for an app id. It loads the
 * stored config, parses it, stores the result through the config manager, and reads the parsed
 * entry back from the manager's cache.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EesConfigLoader extends BoundedCache {
    public final ConfigManager configManager;

    public EesConfigLoader(ConfigManager configManager) {
        this.configManager = configManager;
        super(20);
    }

    @Override
    public final Object create(Object key) {
        String str = (String) key;
        Preconditions3.checkNotEmpty(str);
        ConfigManager owner = this.configManager;
        owner.prepare();
        Preconditions3.checkNotEmpty(str);
        ConfigStorage storage = owner.services.storage;
        ComponentChecks.ensureInitialized(storage);
        StoredConfig stored = storage.loadConfig(str);
        // If storage holds nothing for the id, null is returned and nothing is logged or stored.
        if (stored == null) {
            return null;
        }
        Logger5 w = ((MeasurementRuntime) owner.runtime).logger;
        MeasurementRuntime.checkInitialized(w);
        w.verbose.log(str, "Populate EES config from database on cache miss. appId");
        owner.storeParsedConfig(str, owner.parseConfig(str, (byte[]) stored.data));
        BoundedCache cache = owner.configCache;
        LinkedHashMap r;
        // Snapshot the cached entries under the cache lock.
        synchronized ((CacheLock) cache.lock) {
            Set entries = ((MapHolder) cache.entries).map.entrySet();
            r = new LinkedHashMap<>(entries.size());
            Set entries2 = ((MapHolder) cache.entries).map.entrySet();
            for (Map.Entry entry : (Set<Map.Entry>) entries2) {
                r.put(entry.getKey(), entry.getValue());
            }
        }
        // The value comes from the snapshot, so it is whatever the manager's cache holds for the
        // id after storeParsedConfig. If that cache lacks the id, the result is null.
        return (ParsedConfig) r.get(str);
    }
}
