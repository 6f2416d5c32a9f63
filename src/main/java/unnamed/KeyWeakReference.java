/*
 * Weak reference to a cache value, enqueued on the given queue once cleared, that holds its key
 * strongly and copies the value's cacheable flag at construction.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class KeyWeakReference extends WeakReference {
    public KeyWeakReference(CacheKey key, CacheValue c, ReferenceQueue queue) {
        super(c, queue);
        Checks.checkNotNull(key, "Argument must not be null");
        this.key = key;
        retain = c.cacheable;
        cleanup = null;
    }

    public final CacheKey key;
    public final boolean retain;
    public ImageResource cleanup;
}
