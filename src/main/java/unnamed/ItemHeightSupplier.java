/*
 * Supplies a height in pixels for a view holder when invoked, converted from a fixed dp value
 * using the context of the holder's item view.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class ItemHeightSupplier implements Function0 {
    public final byte type;
    public final ItemViewHolder holder;

    public ItemHeightSupplier(ItemViewHolder holder, byte type) {
        this.type = type;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte type = this.type;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Type 0 yields 120 dp; every other byte value falls to the default branch and yields 64
        // dp.
        switch (type) {
            case 0:
                Context context = viewHolder.itemView.getContext();
                // A null context throws here, before any conversion.
                context.getClass();
                return Integer.valueOf(ActivityNavigator.dpToPx(context, 120.0f));
            default:
                Context context2 = viewHolder.itemView.getContext();
                context2.getClass();
                return Integer.valueOf(ActivityNavigator.dpToPx(context2, 64.0f));
        }
    }
}
