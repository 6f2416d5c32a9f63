/*
 * A click listener that captures a row's item, holder and two flags at bind time. On click it asks
 * the controller to flip that item's visibility. For a disabled row, kind 0 removes the item,
 * while any other kind ignores the click.
 */
package unnamed;

import android.view.View;

public final class ToggleClickListener2 implements View.OnClickListener {
    public final ViewEventListener controller;
    public final boolean isChecked;
    public final boolean isEnabled;
    public final Item item;
    public final ViewHolderRef viewHolder;
    public final byte kind;

    /**
     * isChecked and isEnabled are snapshots taken when the listener is built and are never
     * refreshed.
     */
    public ToggleClickListener2(byte kind, ViewEventListener viewEventListener, Item item, ViewHolderRef viewHolderRef, boolean isEnabled, boolean isChecked) {
        this.kind = kind;
        this.isEnabled = isEnabled;
        this.controller = viewEventListener;
        this.isChecked = isChecked;
        this.item = item;
        this.viewHolder = viewHolderRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The assignment requires ViewHolderRef to be a RecyclerView.ViewHolder.
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.viewHolder;
                Item item = this.item;
                ViewEventListener viewEventListener = this.controller;
                if (this.isEnabled) {
                    holder.getBindingAdapterPosition();
                    // The requested state negates the captured isChecked, so a row bound as
                    // checked asks for false even if its state has changed since binding.
                    viewEventListener.onVisibilityChanged(true ^ this.isChecked, item);
                    return;
                } else {
                    viewEventListener.onItemRemoved(item);
                    return;
                }
            default:
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder2 = this.viewHolder;
                Item item2 = this.item;
                ViewEventListener viewEventListener2 = this.controller;
                if (this.isEnabled) {
                    holder2.getBindingAdapterPosition();
                    viewEventListener2.onVisibilityChanged(!this.isChecked, item2);
                    return;
                }
                // For kinds other than 0, a click on a disabled row does nothing.
                return;
        }
    }
}
