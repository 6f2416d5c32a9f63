/*
 * Insertion-ordered map that can be frozen: every mutator first calls checkMutable, which goes to
 * ImmutableErrors.throwUnsupported when mutable is false. The no-argument constructor gives a
 * writable map. The copying constructor leaves mutable false, so later mutations are rejected.
 * EMPTY is a frozen empty instance. put and putAll reject null keys and values. equals and
 * hashCode treat byte[] values by content through Arrays.equals and hashOf, so maps holding equal
 * byte arrays match.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenLinkedMap extends LinkedHashMap {
    public static final FrozenLinkedMap EMPTY;
    public boolean mutable;

    public FrozenLinkedMap(Map map) {
        super(map);
    }

    public FrozenLinkedMap() {
        this.mutable = true;
    }

    /**
     * A byte[] hash starts at its length, and each signed byte then gives hash·31 + byte. For
     * example, {1, 2} goes 2 → 63 → 1955. A result of 0 becomes 1. A protobuf EnumLite goes to
     * throwUnsupported; any other value uses its own hashCode.
     */
    public static int hashOf(Object value) {
        int length;
        int hash;
        if (value instanceof byte[]) {
            byte[] bytes = (byte[])value;
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            length = bytes.length;
            int index = 0;

            for(hash = length; index < length; ++index) {
                hash = hash * 31 + bytes[index];
            }

            if (hash == 0) {
                return 1;
            }
        } else {
            if (value instanceof com.google.protobuf.Internal.EnumLite) {
                ImmutableErrors.throwUnsupported();
                return 0;
            }

            hash = value.hashCode();
        }

        return hash;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            ImmutableErrors.throwUnsupported();
        }
    }

    @Override
    public final void clear() {
        this.checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        Set entries;
        // An empty map reports the shared immutable empty set rather than its own entry view.
        if (this.isEmpty()) {
            entries = Collections.EMPTY_SET;
        } else {
            entries = super.entrySet();
        }

        return entries;
    }

    @Override
    public final boolean equals(Object other) {
        // Any Map can be equal: sizes must match, and every key must be present with an equal
        // value.
        boolean isMap = other instanceof Map;
        boolean result = false;
        if (isMap) {
            Map map = (Map)other;
            if (this == map) {
                return true;
            }

            if (this.size() != map.size()) {
                return false;
            }

            Iterator entries = this.entrySet().iterator();

            while(true) {
                if (!entries.hasNext()) {
                    result = true;
                    break;
                }

                Map.Entry entry = (Map.Entry)entries.next();
                if (!map.containsKey(entry.getKey())) {
                    break;
                }

                Object value = entry.getValue();
                Object otherValue = map.get(entry.getKey());
                if (value instanceof byte[] && otherValue instanceof byte[]) {
                    if (!Arrays.equals((byte[])value, (byte[])otherValue)) {
                        break;
                    }
                } else if (!value.equals(otherValue)) {
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        Iterator entries = this.entrySet().iterator();

        int hash;
        for(hash = 0; entries.hasNext(); ) {
            Map.Entry entry = (Map.Entry)entries.next();
            // Summing per-entry key-XOR-value hashes makes the total independent of iteration
            // order.
            hash += hashOf(entry.getKey()) ^ hashOf(entry.getValue());
        }

        return hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        this.checkMutable();
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        // getClass() throws NullPointerException on a null key or value, so nulls never reach the
        // underlying map.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        this.checkMutable();
        Iterator keys = map.keySet().iterator();

        // Every key and value is checked before anything is copied, so a null anywhere leaves this
        // map unchanged.
        while(keys.hasNext()) {
            Object key = keys.next();
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            key.getClass();
            map.get(key).getClass();
        }

        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        this.checkMutable();
        return super.remove(key);
    }

    static {
        FrozenLinkedMap instance = new FrozenLinkedMap();
        // EMPTY is frozen right after construction, so any mutation of it is rejected.
        instance.mutable = false;
        EMPTY = instance;
    }
}
