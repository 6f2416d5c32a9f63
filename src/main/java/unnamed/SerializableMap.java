/*
 * A wrapper that builds a MapEngine from a MapBuilder with the caller's initial capacity, a size
 * limit and concurrency level 4, then forwards get and both put methods to it. put passes false to
 * putInternal and set passes true. The engine field is transient, so Java serialization does not
 * write it and it is null after default deserialization.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableMap<K, V> implements Serializable {
    protected final transient MapEngine<K, V> map;

    public SerializableMap(int initialCapacity, int maximumSize) {
        MapBuilder<K, V> builder = new MapBuilder<>();
        builder.limit = -1L;
        builder.initialCapacity = 16;
        builder.concurrencyLevel = 16;
        // A negative argument goes to QrAssertions.fail(). If that call returns, the builder keeps
        // its default of 16 for capacity or -1 for the limit.
        if (initialCapacity >= 0) {
            builder.initialCapacity = initialCapacity;
        }
        else {
            QrAssertions.fail();
        }

        long limit = maximumSize;
        if (limit >= 0L) {
            builder.limit = limit;
        }
        else {
            QrAssertions.fail();
        }

        builder.concurrencyLevel = 4;
        MapEngine<K, V> engine;
        // The limit can be negative here only if a negative maximumSize reached
        // QrAssertions.fail() above and that call returned, in which case the engine is left null.
        if (builder.limit >= 0L) {
            engine = new MapEngine<>(builder, 0);
        }
        else {
            CheckHelper.failState();
            engine = null;
        }

        this.map = engine;
    }

    public final V get(Object key) {
        return this.map.get(key);
    }

    public final V put(K key, V value) {
        return this.map.putInternal(key, value, false);
    }

    public final void set(Object key, Serializable value) {
        this.map.putInternal((K) key, (V) value, true);
    }
}
