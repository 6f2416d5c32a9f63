package unnamed;

/**
 * What DiffCallbackContract.onBind is given; its implementers only clear it.
 */
public interface BindingTarget {
    void clear();
}
