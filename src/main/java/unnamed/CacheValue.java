package unnamed;

/**
 * A cached value; KeyWeakReference reads whether it may stay in the memory cache.
 */
public class CacheValue {
    public final boolean cacheable;

    public CacheValue(boolean cacheable) {
        this.cacheable = cacheable;
    }
}
