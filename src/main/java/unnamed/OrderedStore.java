/*
 * Keeps entries in insertion order. The copying constructor seeds them from extras.getData() in
 * that map's iteration order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedStore {
    public final LinkedHashMap map;

    public OrderedStore(Extras extras) {
        this.map = new LinkedHashMap<>(extras.getData());
    }

    public OrderedStore() {
        this.map = new LinkedHashMap<>();
    }
}
