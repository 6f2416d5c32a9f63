/*
 * Handles a click on a list row using values captured when the listener was built. The two
 * constructors differ only in parameter order, setting variant 0 or 1. Variant 0 only toggles free
 * items; variant 1 also opens non-free items through the presenter.
 */
package unnamed;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final byte variant;
    public final boolean $isFree;
    public final ItemPresenter $presenter;
    public final ListItem $item;
    public final boolean $current;
    public final ItemSelection $selectionTracker;

    public ToggleClickListener(boolean isFree, ItemPresenter presenter, ListItem item, boolean current, ItemSelection selectionTracker) {
        this.variant = 1;
        this.$isFree = isFree;
        this.$presenter = presenter;
        this.$item = item;
        this.$current = current;
        this.$selectionTracker = selectionTracker;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.variant;
        // The selection tracker is stored in a RecyclerView.ViewHolder variable, so ItemSelection
        // must be a ViewHolder type.
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = this.$selectionTracker;
        boolean current = this.$current;
        ListItem adapterItem = this.$item;
        ItemPresenter presenter = this.$presenter;
        boolean isFree = this.$isFree;
        switch (b) {
            case 0:
                if (isFree) {
                    // d() runs before toggle, and toggle receives the negation of the captured
                    // current. With current true, every click passes false until a new listener is
                    // built.
                    viewHolder.d();
                    presenter.toggle(!current, adapterItem);
                }
                break;
            default:
                if (!isFree) {
                    // In variant 1, non-free items go to open with the item's key and label,
                    // skipping d() and toggle.
                    presenter.open(adapterItem.getKey(), adapterItem.getLabel());
                } else {
                    viewHolder.d();
                    presenter.toggle(!current, adapterItem);
                }
                break;
        }
    }

    public ToggleClickListener(boolean isFree, ItemPresenter presenter, boolean current, ListItem item, ItemSelection selectionTracker) {
        this.variant = 0;
        this.$isFree = isFree;
        this.$presenter = presenter;
        this.$current = current;
        this.$item = item;
        this.$selectionTracker = selectionTracker;
    }
}
