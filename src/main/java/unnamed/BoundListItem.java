/*
 * Final adapter subclass that only forwards its owner and index to SizedAdapterBase.
 */
package unnamed;

public final class BoundListItem extends SizedAdapterBase {
    public BoundListItem(ItemOwner owner, int index) {
        super(owner, index);
    }
}
