/*
 * RecyclerView holder that keeps an ItemUserBinding and uses its root, cast to ConstraintLayout,
 * as the item view.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder3 extends RecyclerView.ViewHolder {
    public final ItemUserBinding binding;

    public BindingViewHolder3(ItemUserBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.binding = binding;
    }
}
