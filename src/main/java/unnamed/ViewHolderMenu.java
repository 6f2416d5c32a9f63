/*
 * An abstract RecyclerView holder; it only hands its item view to ViewHolder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderMenu extends RecyclerView.ViewHolder {
    public ViewHolderMenu(View itemView) {
        super(itemView);
    }
}
