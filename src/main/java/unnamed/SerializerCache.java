package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.ResolvableSerializer;
import com.fasterxml.jackson.databind.ser.impl.ReadOnlyClassToSerializerMap;
import com.fasterxml.jackson.databind.util.LRUMap;
import com.fasterxml.jackson.databind.util.TypeKey;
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
    private final LRUMap<TypeKey, JsonSerializer<Object>> cache = new LRUMap<>(64, 4000);

    /**
     * Copy of read-only data last exported by this lookup map.
     * if {@code null}, re-build needed.
     */
    private final AtomicReference<ReadOnlyClassToSerializerMap> lookupRef
            = new AtomicReference<ReadOnlyClassToSerializerMap>();

    /*
    /**********************************************************************
    /* Lookup methods
    /**********************************************************************
     */

    /**
     * Returns the read-only lookup view, building a new one if none
     * has been exported since the last change.
     */
    public final ReadOnlyClassToSerializerMap getLookup()
    {
        // Fast path: once a copy exists, no lock is taken.
        ReadOnlyClassToSerializerMap exp = lookupRef.get();
        if (exp != null) {
            return exp;
        }
        synchronized (this) {
            exp = lookupRef.get();
            // double-locking to avoid N updaters
            if (exp == null) {
                // The copy is built from the cache while holding this lock, so no writer changes
                // the cache during the build.
                exp = new ReadOnlyClassToSerializerMap(cache);
                lookupRef.set(exp);
            }
        }
        return exp;
    }

    public final JsonSerializer<Object> findUntypedSerializer(Class<?> rawType)
    {
        // Every cache access holds this object's lock, the same lock the mutators use.
        synchronized (this) {
            // The boolean splits one class into an untyped entry and a typed entry, so both can be
            // stored side by side.
            return cache.get(new TypeKey(rawType, false));
        }
    }

    public final JsonSerializer<Object> findTypedSerializer(Class<?> rawType)
    {
        synchronized (this) {
            return cache.get(new TypeKey(rawType, true));
        }
    }

    public final JsonSerializer<Object> findValueSerializer(JavaType type)
    {
        synchronized (this) {
            return cache.get(new TypeKey(type, false));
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
    public final void addValueSerializer(JavaType key, JsonSerializer<Object> ser, SerializerProvider provider) throws JsonMappingException
    {
        synchronized (this) {
            // Only a new key clears the copy. Replacing a serializer under an existing key leaves
            // the copy as it was.
            final JsonSerializer<Object> previous = cache.put(new TypeKey(key, false), ser);
            // a new entry invalidates the read-only copy
            if (previous == null) {
                lookupRef.set(null);
            }

            // Contextual setup runs after the entry is stored, and still under the lock.
            if (ser instanceof ResolvableSerializer) {
                ((ResolvableSerializer) ser).resolve(provider);
            }
        }
    }

    public final void addSerializerPair(Class<?> key, JavaType key2, JsonSerializer<Object> ser, SerializerProvider provider) throws JsonMappingException
    {
        synchronized (this) {
            // The same serializer is stored under both the class key and the resolved-type key.
            final JsonSerializer<Object> previous = cache.put(new TypeKey(key, false), ser);
            final JsonSerializer<Object> previous2 = cache.put(new TypeKey(key2, false), ser);
            // a new entry invalidates the read-only copy
            if (previous == null || previous2 == null) {
                lookupRef.set(null);
            }

            if (ser instanceof ResolvableSerializer) {
                ((ResolvableSerializer) ser).resolve(provider);
            }
        }
    }

    /**
     * Method for adding given serializer into lookups
     * using given Class as key.
     */
    public final void addTypedSerializer(Class<?> key, JsonSerializer<Object> ser)
    {
        synchronized (this) {
            final JsonSerializer<Object> previous = cache.put(new TypeKey(key, true), ser);
            // a new entry invalidates the read-only copy
            if (previous == null) {
                lookupRef.set(null);
            }
        }
    }
}
