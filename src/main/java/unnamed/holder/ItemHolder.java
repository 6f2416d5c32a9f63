/*
 * An abstract RecyclerView ViewHolder; subclasses pass their item view straight to the base
 * constructor.
 */
package unnamed.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
