/*
 * A CacheStore whose four operations forward unchanged to the ScopedCache delegate. A Callbacks
 * instance is held next to the delegate.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ForwardingCacheStore implements CacheStore {
    public final ScopedCache delegate;
    public final Callbacks callbacks;

    public ForwardingCacheStore(ScopedCache scopedCache, Callbacks callbacks) {
        this.delegate = scopedCache;
        this.callbacks = callbacks;
    }

    @Override
    public final CacheEntry getOrPut(String key, Function0 function0) {
        // The supplier is passed through as is, so the delegate decides whether and when it runs
        // for a missing key.
        return this.delegate.getOrPut(key, function0);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override
    public final Map asMap() {
        return this.delegate.asMap();
    }

    @Override
    public final Object get(String key) {
        return this.delegate.get(key);
    }
}
