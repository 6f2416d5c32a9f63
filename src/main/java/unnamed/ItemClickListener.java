/*
 * Click listener that routes clicks to the holder's listener according to tag. Tag 0 resets the
 * binding's container and then reports a primary click with the item and the holder's itemView.
 * Any other tag reports a secondary click with the item alone.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ListItemHolder holder;
    public final ListItem item;
    public final byte tag;

    public ItemClickListener(ListItemHolder holder, ListItem item, byte tag) {
        this.tag = tag;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (tag){
            case 0: {
                // The reset runs before onItemClick, so the listener is called after the container
                // has been reset.
                holder.binding.container.reset();
                ItemActionListener listener = holder.listener;
                View itemView = holder.itemView;
                listener.onItemClick(item, itemView);
                break;
            }
            default:
                holder.listener.onItemSecondaryClick(item);
                break;
        }

    }
}
