/*
 * Holds a LinkedHashMap as given, so its entries keep insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedTable {
    public final LinkedHashMap entries;

    public OrderedTable(LinkedHashMap linkedHashMap) {
        this.entries = linkedHashMap;
    }
}
