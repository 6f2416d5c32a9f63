/*
 * Singleton lookup over a BoundedCache built with 20; a null key returns null without touching the
 * cache.
 */
package unnamed;

public final class ResourceCache {
    public static final ResourceCache INSTANCE = new ResourceCache();

    public final BoundedCache cache = new BoundedCache(20);

    public final CachedResource get(String key) {
        if (key == null) {
            return null;
        }

        return (CachedResource) this.cache.get(key);
    }
}
