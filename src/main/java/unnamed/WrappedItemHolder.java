package unnamed;

/**
 * Class WrappedItemHolder: giữ tham chiếu đến một WrappedItem.
 *
 */
public final class WrappedItemHolder {

    public final WrappedItem wrapped;

    public WrappedItemHolder(WrappedItem wrapped) {
        // Stored as given; null is not rejected.
        this.wrapped = wrapped;
    }
}
