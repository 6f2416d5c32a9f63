package unnamed;

/**
 * The item a WrappedItemHolder keeps; its users read no member of it.
 */
public interface WrappedItem {
}
