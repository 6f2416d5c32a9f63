/*
 * Declares an identity check for two items and a bind step on a BindingTarget.
 */
package unnamed;

public interface DiffCallbackContract {
    boolean areItemsTheSame(Object oldItem, Object newItem);

    void onBind(BindingTarget target);
}
