/*
 * RecyclerView view holder that only passes its item view to the superclass.
 */
package unnamed;

import android.view.View;

public final class ViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public ViewHolder2(View view) {
        super(view);
    }
}
