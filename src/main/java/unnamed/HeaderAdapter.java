package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * onCreateViewHolder takes no view-type argument, so every item is created with the same holder
 * kind.
 */
public interface HeaderAdapter {

    /**
     * Returns the number of items.
     */
    int getItemCount();

    /**
     * Creates a view holder for the given parent.
     *
     * @param parent The RecyclerView the holder is created for.
     */
    RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent);

    /**
     * Binds the item at the given position to the holder.
     *
     * @param holder   The holder to update.
     * @param position The position of the item.
     */
    void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Returns the id for the item at the given position.
     */
    long getItemId(int position);
}
