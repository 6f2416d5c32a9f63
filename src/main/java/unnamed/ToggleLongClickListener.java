/*
 * The long-click counterpart of the toggle listener. An enabled row asks the controller to flip
 * visibility from the captured isChecked and consumes the event. A disabled row asks the
 * controller whether it tracks the item and returns that answer as the handled flag. The two kind
 * branches have identical bodies, so every kind behaves the same.
 */
package unnamed;

import android.view.View;

public final class ToggleLongClickListener implements View.OnLongClickListener {
    public final ViewEventListener controller;
    public final boolean isChecked;
    public final boolean isEnabled;
    public final Item item;
    public final ViewHolderMenu viewHolder;
    public final byte kind;

    /**
     * All arguments are stored as given; isChecked reflects the row at bind time only.
     */
    public ToggleLongClickListener(byte kind, ViewEventListener viewEventListener, Item item, ViewHolderMenu viewHolderMenu, boolean isEnabled, boolean isChecked) {
        this.kind = kind;
        this.isEnabled = isEnabled;
        this.controller = viewEventListener;
        this.item = item;
        this.viewHolder = viewHolderMenu;
        this.isChecked = isChecked;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Starts true so the enabled path consumes the long press. A false return lets the view
        // deliver a normal click when the press ends.
        boolean handled = true;
        switch (this.kind) {
            case 0:
                boolean isEnabled = this.isEnabled;
                ViewEventListener viewEventListener = this.controller;
                Item item = this.item;
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.viewHolder;
                if (!isEnabled) {
                    holder.getBindingAdapterPosition();
                    // On a disabled row the outcome depends only on isItemTracked, so an untracked
                    // item leaves the long press unconsumed.
                    handled = viewEventListener.isItemTracked(item);
                    break;
                } else {
                    holder.getBindingAdapterPosition();
                    // Flipping the captured isChecked means a checked row requests false and an
                    // unchecked row requests true.
                    viewEventListener.onVisibilityChanged(true ^ this.isChecked, item);
                    break;
                }
            default:
                boolean isEnabled2 = this.isEnabled;
                ViewEventListener viewEventListener2 = this.controller;
                Item item2 = this.item;
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder2 = this.viewHolder;
                if (!isEnabled2) {
                    holder2.getBindingAdapterPosition();
                    handled = viewEventListener2.isItemTracked(item2);
                    break;
                } else {
                    holder2.getBindingAdapterPosition();
                    viewEventListener2.onVisibilityChanged(true ^ this.isChecked, item2);
                    break;
                }
        }
        return handled;
    }
}
