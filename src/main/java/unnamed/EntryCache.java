package unnamed;

public final class EntryCache {
    public static final EntryCache INSTANCE = new EntryCache();
    public final LruMap cache = new LruMap(20);

    public final CacheEntry get(String id) {
        if (id == null) {
            return null;
        }
        return (CacheEntry) cache.get(id);
    }
}
