/*
 * Exposes the entries of a bzm by index, building each entry from the map's flat array w, with
 * size x.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableMapEntrySet extends vqm {

    public final bzm map;

    public ImmutableMapEntrySet(bzm immutableMap) {
        super((byte) 0);
        this.map = immutableMap;
    }

    @Override
    public final Object get(int n) {
        bzm immutableMap = this.map;
        // An index below 0 or at least x throws IndexOutOfBoundsException; entry n reads w[2n] and
        // w[2n+1], so n=2 reads slots 4 and 5, and a null slot throws NullPointerException.
        com.google.common.base.Preconditions.checkElementIndex(n, immutableMap.x);
        // keys and values are stored alternately
        Object[] keysAndValues = immutableMap.w;
        Object k = Objects.requireNonNull(keysAndValues[n + n]);
        Object v = Objects.requireNonNull(keysAndValues[n + n + 1]);
        return new AbstractMap.SimpleImmutableEntry<>(k, v);
    }

    @Override
    public final int size() {
        return this.map.x;
    }

}
