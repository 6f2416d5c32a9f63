/*
 * Indexed view over an ArrayHolder: variant 0 returns keys, 1 returns an ElementCursor at the
 * index, and any other variant returns values.
 */
package unnamed;

import java.util.Objects;

public final class IndexedItemProvider extends IndexedListBase {
    public final byte variant;
    public final ArrayHolder array;

    @Override
    public final Object getElement(int index) {
        switch (variant) {
            case 0:
                Object[] items = array.keys;
                // Throws NullPointerException when this array is null; an out-of-range index
                // throws at the array access.
                Objects.requireNonNull(items);
                return items[index];
            case 1:
                return new ElementCursor(array, index);
            default:
                Object[] data = array.values;
                Objects.requireNonNull(data);
                return data[index];
        }
    }

    public IndexedItemProvider(ArrayHolder array, byte variant) {
        super(array, (byte) 0);
        this.variant = variant;
        this.array = array;
    }
}
