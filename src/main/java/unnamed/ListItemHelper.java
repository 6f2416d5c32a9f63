/*
 * A RecyclerView view holder base that only passes its row view up.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemHelper extends RecyclerView.ViewHolder {
    public ListItemHelper(View itemView) {
        super(itemView);
    }
}
