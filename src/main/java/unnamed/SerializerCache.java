package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Cache for storing serializers.
 */
public final class SerializerCache
{
    /*
    /**********************************************************************
    /* Configuration
    /**********************************************************************
     */

    /**
     * Cache for doing type-to-value-serializer lookups.
     */
    private final LruCache2<CacheKey5, ValueSerializer<Object>> cache = new LruCache2<>(64, 4000);

    /**
     * Copy of read-only data last exported by this lookup map.
     * if {@code null}, re-build needed.
     */
    private final AtomicReference<ReadOnlyLookup> lookupRef
            = new AtomicReference<ReadOnlyLookup>();

    /*
    /**********************************************************************
    /* Lookup methods
    /**********************************************************************
     */

    /**
     * Returns the read-only lookup view, building a new one if none
     * has been exported since the last change.
     */
    public final ReadOnlyLookup getLookup()
    {
        // Fast path: once a copy exists, no lock is taken.
        ReadOnlyLookup exp = lookupRef.get();
        if (exp != null) {
            return exp;
        }
        synchronized (this) {
            exp = lookupRef.get();
            // double-locking to avoid N updaters
            if (exp == null) {
                // The copy is built from the cache while holding this lock, so no writer changes
                // the cache during the build.
                exp = new ReadOnlyLookup(cache);
                lookupRef.set(exp);
            }
        }
        return exp;
    }

    public final ValueSerializer<Object> findUntypedSerializer(Class<?> rawType)
    {
        // Every cache access holds this object's lock, the same lock the mutators use.
        synchronized (this) {
            // The boolean splits one class into an untyped entry and a typed entry, so both can be
            // stored side by side.
            return cache.get(new CacheKey5(rawType, false));
        }
    }

    public final ValueSerializer<Object> findTypedSerializer(Class<?> rawType)
    {
        synchronized (this) {
            return cache.get(new CacheKey5(rawType, true));
        }
    }

    public final ValueSerializer<Object> findValueSerializer(ResolvedClassType type)
    {
        synchronized (this) {
            return cache.get(new CacheKey5(type, false));
        }
    }

    /*
    /**********************************************************************
    /* Mutators
    /**********************************************************************
     */

    /**
     * Method for adding given serializer into lookups
     * using given type as key.
     */
    public final void addValueSerializer(ResolvedClassType key, ValueSerializer<Object> ser, SerializerProvider provider)
    {
        synchronized (this) {
            // Only a new key clears the copy. Replacing a serializer under an existing key leaves
            // the copy as it was.
            final ValueSerializer<Object> previous = cache.put(new CacheKey5(key, false), ser);
            // a new entry invalidates the read-only copy
            if (previous == null) {
                lookupRef.set(null);
            }

            // Contextual setup runs after the entry is stored, and still under the lock.
            if (ser instanceof ContextualSerializer) {
                ((ContextualSerializer) ser).createContextual(provider);
            }
        }
    }

    public final void addSerializerPair(Class<?> key, ResolvedClassType key2, ValueSerializer<Object> ser, SerializerProvider provider)
    {
        synchronized (this) {
            // The same serializer is stored under both the class key and the resolved-type key.
            final ValueSerializer<Object> previous = cache.put(new CacheKey5(key, false), ser);
            final ValueSerializer<Object> previous2 = cache.put(new CacheKey5(key2, false), ser);
            // a new entry invalidates the read-only copy
            if (previous == null || previous2 == null) {
                lookupRef.set(null);
            }

            if (ser instanceof ContextualSerializer) {
                ((ContextualSerializer) ser).createContextual(provider);
            }
        }
    }

    /**
     * Method for adding given serializer into lookups
     * using given Class as key.
     */
    public final void addTypedSerializer(Class<?> key, ValueSerializer<Object> ser)
    {
        synchronized (this) {
            final ValueSerializer<Object> previous = cache.put(new CacheKey5(key, true), ser);
            // a new entry invalidates the read-only copy
            if (previous == null) {
                lookupRef.set(null);
            }
        }
    }
}
