/*
 * Row holder for a RecyclerView that keeps the ChatItemBinding and uses its root, cast to
 * ConstraintLayout, as the item view.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BindingViewHolder5 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ChatItemBinding binding;

    public BindingViewHolder5(ChatItemBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.binding = binding;
    }
}
