/*
 * A LinkedHashMap that can be frozen and treats byte-array values by content: equals compares them
 * with Arrays.equals and hashCode hashes them element by element, so two maps holding equal arrays
 * compare and hash alike. The mutators first call checkMutable, and put and putAll reject null
 * keys and values. A map built from another map starts frozen, while mutableCopy returns a
 * writable copy.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ByteArrayAwareMap extends LinkedHashMap<Object, Object> {
    /**
     * The shared empty map is frozen, so any write reaches ImmutableErrors.throwUnsupported.
     */
    public static final ByteArrayAwareMap EMPTY;
    /**
     * Writes are allowed only while this is true; the no-argument constructor sets it, but the
     * copying constructor leaves it at its default of false.
     */
    public boolean mutable;

    static {
        ByteArrayAwareMap byteArrayAwareMap = new ByteArrayAwareMap();
        EMPTY = byteArrayAwareMap;
        byteArrayAwareMap.mutable = false;
    }

    public ByteArrayAwareMap() {
        this.mutable = true;
    }

    public ByteArrayAwareMap(Map<Object, Object> map) {
        super(map);
    }

    /**
     * Seeds with the array length and folds each byte as i*31+b, mapping a zero result to 1; for
     * {1, 2} this gives 2, then 63, then 1955. Other objects use their own hashCode, except
     * EnumLite values, which go to throwUnsupported.
     */
    public static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            int length = bArr.length;
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            int i = length;
            for (byte b : bArr) {
                i = (i * 31) + b;
            }
            return i == 0 ? 1 : i;
        }
        if (obj instanceof com.google.protobuf.Internal.EnumLite) {
            ImmutableErrors.throwUnsupported();
            return 0;
        }
        return obj.hashCode();
    }

    public final void checkMutable() {
        if (!this.mutable) {
            ImmutableErrors.throwUnsupported();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    public final ByteArrayAwareMap mutableCopy() {
        // An empty source yields a fresh writable map instead of a copy.
        if (isEmpty()) {
            return new ByteArrayAwareMap();
        }
        ByteArrayAwareMap byteArrayAwareMap = new ByteArrayAwareMap(this);
        byteArrayAwareMap.mutable = true;
        return byteArrayAwareMap;
    }

    @Override
    public final Set<Map.Entry<Object, Object>> entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        Object value;
        Object obj2;
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this != map) {
            if (size() == map.size()) {
                for (Map.Entry<Object, Object> entry : entrySet()) {
                    if (!map.containsKey(entry.getKey())) {
                        return false;
                    }
                    value = entry.getValue();
                    obj2 = map.get(entry.getKey());
                    // Two arrays are equal by content; any other pair is compared with this map's
                    // value's own equals.
                    if ((value instanceof byte[]) && (obj2 instanceof byte[])) {
                        if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                            return false;
                        }
                    } else if (!value.equals(obj2)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashOf = 0;
        for (Map.Entry<Object, Object> entry : entrySet()) {
            // Sums key-hash XOR value-hash per entry, so the total does not depend on iteration
            // order.
            iHashOf += hashOf(entry.getValue()) ^ hashOf(entry.getKey());
        }
        return iHashOf;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        checkMutable();
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        // getClass on the key and value rejects nulls with NullPointerException.
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override
    public final void putAll(Map<?, ?> map) {
        checkMutable();
        // Every key and value is checked before anything is inserted, so a single null aborts the
        // whole batch and leaves the map unchanged.
        for (Object obj : map.keySet()) {
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }
}
