/*
 * A plain RecyclerView view holder that only keeps the given item view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {

    public ItemViewHolder4(View view) {
        super(view);
    }
}
