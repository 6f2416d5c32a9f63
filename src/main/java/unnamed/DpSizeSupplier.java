/*
 * Supplies a pixel size for an ItemViewHolder by converting a fixed dp value with the item view's
 * context each time it is invoked.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class DpSizeSupplier implements Function0 {
    public final byte kind;
    public final ItemViewHolder holder;

    public DpSizeSupplier(ItemViewHolder itemViewHolder, byte b) {
        this.kind = b;
        this.holder = itemViewHolder;
    }

    @Override
    public final Object invoke() {
        ItemViewHolder viewHolder = this.holder;
        // kind 0 gives 180 dp, kind 1 gives 15 dp and any other value gives 255 dp; the conversion
        // runs again on every call and nothing is cached.
        switch (this.kind) {
            case 0:
                Context context = viewHolder.itemView.getContext();
                context.getClass();
                return Integer.valueOf(ActivityNavigator.dpToPx(context, 180.0f));
            case 1:
                Context context2 = viewHolder.itemView.getContext();
                context2.getClass();
                return Integer.valueOf(ActivityNavigator.dpToPx(context2, 15.0f));
            default:
                Context context3 = viewHolder.itemView.getContext();
                context3.getClass();
                return Integer.valueOf(ActivityNavigator.dpToPx(context3, 255.0f));
        }
    }
}
