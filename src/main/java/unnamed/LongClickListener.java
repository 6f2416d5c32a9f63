/*
 * Answers long clicks on a RecyclerView item by asking a ViewEventListener whether the bound item
 * is tracked and returning that as the handled flag. A kind byte fixed at construction changes the
 * result only when long clicks are ignored.
 */
package unnamed;

import android.view.View;
import unnamed.holder.ItemHolder;

public final class LongClickListener implements View.OnLongClickListener {
    public final byte kind;
    public final boolean ignoreLongClick;
    public final ViewEventListener listener;
    public final Item item;
    public final ItemHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        byte kind = this.kind;
        boolean handled = false;
        boolean consumed = true;
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.holder;
        Item item = this.item;
        ViewEventListener viewEventListener = this.listener;
        boolean ignoreLongClick = this.ignoreLongClick;
        // Every kind asks the listener the same question when ignoreLongClick is false; when it is
        // true, kinds 0, 1 and 3 return true, consuming the event, while kind 2 and any other
        // value return false.
        switch (kind) {
            case 0:
                if (!ignoreLongClick) {
                    holder.getBindingAdapterPosition();
                    consumed = viewEventListener.isItemTracked(item);
                }
                return consumed;
            case 1:
                if (!ignoreLongClick) {
                    holder.getBindingAdapterPosition();
                    consumed = viewEventListener.isItemTracked(item);
                }
                return consumed;
            case 2:
                if (!ignoreLongClick) {
                    holder.getBindingAdapterPosition();
                    handled = viewEventListener.isItemTracked(item);
                }
                return handled;
            case 3:
                if (!ignoreLongClick) {
                    holder.getBindingAdapterPosition();
                    consumed = viewEventListener.isItemTracked(item);
                }
                return consumed;
            default:
                if (!ignoreLongClick) {
                    holder.getBindingAdapterPosition();
                    handled = viewEventListener.isItemTracked(item);
                }
                return handled;
        }
    }

    /**
     * The ignore flag comes first and the kind last, so the argument order differs from the field
     * order.
     */
    public LongClickListener(boolean z, ViewEventListener viewEventListener, Item item, ItemHolder itemHolder, byte b) {
        this.kind = b;
        this.ignoreLongClick = z;
        this.listener = viewEventListener;
        this.item = item;
        this.holder = itemHolder;
    }
}
