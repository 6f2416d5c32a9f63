/*
 * Handles a row click whose effect depends on kind and the active flag. When active, both kinds
 * call helper.b() and then report a visibility change using the opposite of enable. When inactive,
 * kind 0 ignores the click and other kinds report the item to onItemCreated.
 */
package unnamed;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {
    public final byte kind;
    public final boolean active;
    public final ViewEventListener adapter;
    public final boolean enable;
    public final Item item;
    public final RowHelper helper;

    public RowClickListener(byte kind, ViewEventListener adapter, Item item, RowHelper helper, boolean active, boolean enable) {
        this.kind = kind;
        this.active = active;
        this.adapter = adapter;
        this.enable = enable;
        this.item = item;
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        androidx.recyclerview.widget.RecyclerView.ViewHolder helper = this.helper;
        Item item = this.item;
        boolean enable = this.enable;
        ViewEventListener adapter = this.adapter;
        boolean active = this.active;
        switch (kind) {
            case 0:
                if (active) {
                    helper.b();
                    // The reported value is the negation of enable. A row built with enable true
                    // reports false, and one built with false reports true.
                    adapter.onVisibilityChanged(!enable, item);
                    break;
                } else {
                    // Kind 0 ignores clicks while it is inactive.
                    return;
                }
            default:
                if (active) {
                    helper.b();
                    adapter.onVisibilityChanged(!enable, item);
                    break;
                } else {
                    // Other kinds send the item to onItemCreated when inactive, without calling
                    // the helper.
                    adapter.onItemCreated(item);
                    break;
                }
        }
    }
}
