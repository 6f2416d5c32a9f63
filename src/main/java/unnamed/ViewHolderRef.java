/*
 * An abstract RecyclerView holder whose constructor just passes its item view upward.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderRef extends RecyclerView.ViewHolder {
    public ViewHolderRef(View itemView) {
        super(itemView);
    }
}
