/*
 * RecyclerView holder whose item view is the binding's root view; the binding itself is kept in a
 * field.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder5 extends RecyclerView.ViewHolder {
    public final ItemTextBinding binding;

    public ItemViewHolder5(ItemTextBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
