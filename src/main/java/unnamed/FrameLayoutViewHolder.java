/*
 * View holder for a system message item whose root is a FrameLayout; it keeps the binding and the
 * Context taken from that root view.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class FrameLayoutViewHolder extends BaseViewHolder implements ItemBinder {
    public final Context context;
    public final SystemMessageItemBinding binding;

    public FrameLayoutViewHolder(final SystemMessageItemBinding binding) {
        // binding.root is cast to FrameLayout, so a root of any other type throws
        // ClassCastException here.
        super((FrameLayout) binding.root);
        this.binding = binding;
        final Context context = ((FrameLayout) binding.root).getContext();
        this.context = context;
    }
}
