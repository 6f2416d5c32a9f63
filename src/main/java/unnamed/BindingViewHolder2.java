/*
 * Recycler view holder that keeps its binding and uses the binding's root layout as the item view.
 */
package unnamed;

public final class BindingViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ListItemBinding binding;

    public BindingViewHolder2(ListItemBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
