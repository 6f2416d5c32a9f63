/*
 * Computes a pixel size for a message view holder when invoked. The mode byte picks one of three
 * formulas, all based on the holder's item view context, and each result is boxed as an Integer.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class ItemSizeProvider implements Function0 {

    public final byte mode;
    public final MessageViewHolder holder;

    public ItemSizeProvider(MessageViewHolder viewHolder, byte b) {
        this.mode = b;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int size;
        switch (b) {
            case 0: {
                Context context = viewHolder.itemView.getContext();
                // Mode 0 returns the maximum width that getMaxWidth gives for 6.
                size = ActivityNavigator.getMaxWidth(context, 6.0f);
                break;
            }
            case 1: {
                Context context2 = viewHolder.itemView.getContext();
                // Mode 1 takes 60% of the screen width, truncated. For example, 1080 gives 648. In
                // portrait it is then capped at getMaxWidth for 480. In landscape it is not
                // capped.
                int width = (int)(ActivityNavigator.getScreenWidth(context2) * 0.6);
                Context context3 = viewHolder.itemView.getContext();
                if (!ActivityNavigator.isLandscape(context3)) {
                    Context context4 = viewHolder.itemView.getContext();
                    int maxWidth = ActivityNavigator.getMaxWidth(context4, 480.0f);
                    if (width > maxWidth) {
                        width = maxWidth;
                    }
                }
                return width;
            }
            default: {
                Context context4 = viewHolder.itemView.getContext();
                boolean landscape = ActivityNavigator.isLandscape(context4);
                Context context5 = viewHolder.itemView.getContext();
                // The other modes return two thirds of a height: the display height in landscape,
                // the window height otherwise. Doubling happens before division, so 1920 gives
                // 3840 / 3 = 1280.
                size = ((landscape ? ActivityNavigator.getDisplaySize(context5).y : CompatHelper.getWindowHeight(context5)) << 1) / 3;
                break;
            }
        }
        return size;
    }
}
