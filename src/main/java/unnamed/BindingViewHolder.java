/*
 * Holds a RecyclerView item view and the ItemBinding4 bound to it once, in the constructor.
 */
package unnamed;

import android.view.View;

public final class BindingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemBinding4 binding;

    public BindingViewHolder(View itemView) {
        super(itemView);

        this.binding = ItemBinding4.bind(itemView);
    }
}
