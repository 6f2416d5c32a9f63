/*
 * Long-click handler for a list item that behaves the same for both mode values. Outside
 * multi-select it asks the tracker whether the item is tracked and returns that answer. In
 * multi-select it sets the item's visibility to the opposite of the captured selected flag and
 * reports the event as handled.
 */
package unnamed;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final byte mode;
    /**
     * Chooses between the query path and the toggle path in onLongClick.
     */
    public final boolean multiSelect;
    public final ViewEventListener selectionTracker;
    public final Item item;
    public final ItemViewHolder actionHandler;
    /**
     * The toggle passes the negation of this value, so true here is sent on as false.
     */
    public final boolean selected;

    public ItemLongClickListener(final boolean multiSelect, final ViewEventListener selectionTracker, final Item item, final ItemViewHolder actionHandler, final boolean selected, final byte b) {
        super();
        this.mode = b;
        this.multiSelect = multiSelect;
        this.selectionTracker = selectionTracker;
        this.item = item;
        this.actionHandler = actionHandler;
        this.selected = selected;
    }

    @Override
    public final boolean onLongClick(final View view) {
        switch (this.mode) {
            case 0: {
                boolean b = true;
                if (!this.multiSelect) {
                    this.actionHandler.getBindingAdapterPosition();
                    b = this.selectionTracker.isItemTracked(this.item);
                    // Returning the tracked flag means the event counts as handled only when the
                    // item is already tracked.
                    return b;
                }
                this.actionHandler.getBindingAdapterPosition();
                this.selectionTracker.onVisibilityChanged(!this.selected, this.item);
                return b;
            }
            default: {
                boolean b2 = true;
                if (!this.multiSelect) {
                    this.actionHandler.getBindingAdapterPosition();
                    b2 = this.selectionTracker.isItemTracked(this.item);
                    return b2;
                }
                this.actionHandler.getBindingAdapterPosition();
                this.selectionTracker.onVisibilityChanged(!this.selected, this.item);
                return b2;
            }
        }
    }
}
