/*
 * Plain RecyclerView view holder that only wraps the item view passed in.
 */
package unnamed;

import android.view.View;

public class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
