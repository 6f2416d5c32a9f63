/*
 * Holds an immutable pair of a descriptor and an integer index.
 */
package unnamed;

public final class ItemIndex {
    public final Descriptor item;
    public final int index;

    public ItemIndex(Descriptor descriptor, int i) {
        this.item = descriptor;
        this.index = i;
    }
}
