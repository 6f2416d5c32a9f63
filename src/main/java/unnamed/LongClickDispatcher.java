/*
 * Forwards a long press on a chat item to the listener, passing the item and the holder's content
 * view.
 */
package unnamed;

import android.view.View;

public final class LongClickDispatcher implements View.OnLongClickListener {
    public final byte mode;
    public final MessageHolder host;
    public final ChatItem item;
    public final ItemActionListener owner;

    public LongClickDispatcher(ItemActionListener listener, MessageHolder host, ChatItem item, byte mode) {
        this.mode = mode;
        this.owner = listener;
        this.host = host;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        ItemActionListener owner;
        // Every mode value takes the same path with the same item and content view.
        switch (this.mode) {
            case 0:
                owner = this.owner;
                owner.onItemLongClick(this.item, this.host.binding.content);
                break;
            default:
                owner = this.owner;
                owner.onItemLongClick(this.item, this.host.binding.content);
                break;
        }
        // Returning true consumes the long press, so Android does not also dispatch a click for
        // it.
        return true;
    }
}
