/*
 * Process-wide LRU cache holding at most 20 entries by id; get answers a null id with null without
 * querying the cache.
 */
package unnamed;

import androidx.collection.LruCache;

public final class EntryCache {
    public static final EntryCache INSTANCE = new EntryCache();
    public final LruCache cache = new LruCache(20);

    public final CacheEntry get(String id) {
        if (id == null) {
            return null;
        }
        return (CacheEntry) cache.get(id);
    }
}
