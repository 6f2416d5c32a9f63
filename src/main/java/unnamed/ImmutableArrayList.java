/*
 * Read-only indexed list over a given array, with its size fixed to the array length at
 * construction. EMPTY is one shared zero-length instance.
 */
package unnamed;

public final class ImmutableArrayList extends IndexedListIterator {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0]);
    public final Object[] items;

    public ImmutableArrayList(Object[] items) {
        super(items.length, 0);
        this.items = items;
    }

    @Override
    public final Object elementAt(int i) {
        // Reads the array directly, so an index out of range throws.
        return this.items[i];
    }
}
