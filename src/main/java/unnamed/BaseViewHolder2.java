/*
 * Abstract RecyclerView view holder that just passes its item view upward.
 */
package unnamed;

import android.view.View;

public abstract class BaseViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	public BaseViewHolder2(View view) {
		super(view);
	}
}
