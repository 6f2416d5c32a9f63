/*
 * A long-click listener whose inputs are all fixed at construction: an item, its holder, a
 * callback and two flags. On each long press it either reports a visibility toggle or asks the
 * callback whether the item is tracked.
 */
package unnamed;

import android.view.View;

public final class LongClickHandler3 implements View.OnLongClickListener {

    public final byte mode;
    public final boolean enabled;
    public final ViewEventListener callback;
    public final Item item;
    public final MessageItemHolder holder;
    /**
     * This is a snapshot, so onVisibilityChanged always receives the inverse of the value at
     * construction, even if the item's selection has changed since.
     */
    public final boolean selected;

    public LongClickHandler3(boolean enabled, ViewEventListener callback, Item item, MessageItemHolder holder, boolean selected, byte mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.callback = callback;
        this.item = item;
        this.holder = holder;
        this.selected = selected;
    }

    @Override
    public final boolean onLongClick(View view) {
        byte mode = this.mode;
        boolean selected = this.selected;
        androidx.recyclerview.widget.h holder = this.holder;
        Item item = this.item;
        ViewEventListener callback = this.callback;
        boolean enabled = this.enabled;
        boolean result;
        // Both mode branches run the same steps. When enabled, the press is always consumed after
        // the toggle. When disabled, the return value of isItemTracked decides whether the long
        // press is consumed.
        switch (mode) {
            case 0:
                if (!enabled) {
                    holder.b();
                    result = callback.isItemTracked(item);
                } else {
                    holder.b();
                    callback.onVisibilityChanged(!selected, item);
                    result = true;
                }
                return result;
            default:
                if (!enabled) {
                    holder.b();
                    result = callback.isItemTracked(item);
                } else {
                    holder.b();
                    callback.onVisibilityChanged(!selected, item);
                    result = true;
                }
                return result;
        }
    }
}
