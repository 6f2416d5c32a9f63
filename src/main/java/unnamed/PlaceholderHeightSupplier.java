/*
 * Supplies a placeholder height in pixels from the holder's item view context: kind 0 converts
 * 120dp and any other kind converts 64dp. The value is recomputed on every invoke, so it follows
 * the current display density.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class PlaceholderHeightSupplier implements Function0 {

    public final byte kind;
    public final ItemViewHolder holder;

    public PlaceholderHeightSupplier(ItemViewHolder holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                View view1 = this.holder.itemView;
                Context context = view1.getContext();
                // Throws a NullPointerException if the view has no context.
                context.getClass();
                int height = ActivityUtils.dpToPx(context, 120.0f);
                return Integer.valueOf(height);
            default:
                View view2 = this.holder.itemView;
                Context context2 = view2.getContext();
                context2.getClass();
                int height2 = ActivityUtils.dpToPx(context2, 64.0f);
                return Integer.valueOf(height2);
        }
    }
}
