/*
 * A long-click listener for a chat item that reports the item and its binding state's key to the
 * presenter. Every branch of the kind switch makes the same call, so kind does not change
 * behaviour. It always returns true, which consumes the long click.
 */
package unnamed;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {
    public final byte kind;
    public final ChatAdapterCallback presenter;
    public final ItemBinding binding;
    public final ItemModel2 item;

    public LongClickHandler(byte kind, ChatAdapterCallback presenter, ItemModel2 item, ItemBinding binding) {
        this.kind = kind;
        this.presenter = presenter;
        this.binding = binding;
        this.item = item;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        byte b = this.kind;
        ItemModel2 item = this.item;
        ItemBinding binding = this.binding;
        ChatAdapterCallback presenter = this.presenter;
        switch (b) {
            case 0:
                // The key is read from binding.state at click time, not when the listener is
                // built.
                presenter.onItemLongClick(item, binding.state.key);
                break;
            case 1:
                presenter.onItemLongClick(item, binding.state.key);
                break;
            default:
                presenter.onItemLongClick(item, binding.state.key);
                break;
        }
        return true;
    }
}
