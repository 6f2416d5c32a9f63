/*
 * Long-click listener that hands the bound item and the holder's image view to the chat callback.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ImageLongClickListener implements View.OnLongClickListener {
    /**
     * Both cases in onLongClick do the same thing, so this tag does not change behavior.
     */
    public final byte kind;
    public final BubbleViewHolder holder;
    public final ItemModel2 item;
    public final ChatAdapterCallback callback;

    public ImageLongClickListener(ChatAdapterCallback chatAdapterCallback, BubbleViewHolder bubbleViewHolder, ItemModel2 itemModel2, byte b) {
        this.kind = b;
        this.callback = chatAdapterCallback;
        this.holder = bubbleViewHolder;
        this.item = itemModel2;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Returning true tells Android the long click was consumed, so no further long-click
        // handling runs for the view.
        switch (this.kind) {
            case 0:
                this.callback.onImageLongClick(this.item, (ImageView) this.holder.binding.image);
                return true;
            default:
                this.callback.onImageLongClick(this.item, (ImageView) this.holder.binding.image);
                return true;
        }
    }
}
