/*
 * A RecyclerView adapter that shows AlertAction2 items, each as an icon and a title, and reports
 * clicks through an ItemClickListener3 tied to the row position. items starts null and stays null
 * until set from outside; the list is empty while it is null.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.CircleImageView;

public final class UserListAdapter4 extends RecyclerView.Adapter {
    public final Function1 onItemClick;
	public ArrayList items;

    public UserListAdapter4(Function1<? super AlertAction2, Unit> onItemClick){
		// getClass throws on null, so a null click handler fails here.
		onItemClick.getClass();
        this.onItemClick = onItemClick;
    }


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
		// Uses the two-argument holder, which skips the holder's own null check; requireNonNull
		// checks the inflated view instead.
		return new ItemViewHolder(Objects.requireNonNull(Helpers.inflate(parent, 2131558804, parent, false)), 0);
	}

	@Override
	public int getItemCount(){
		ArrayList list = this.items;

		if(list == null){
			return 0;
		}

		return list.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
		ItemViewHolder h = (ItemViewHolder) holder;

		View view = h.itemView;
		// missingId tracks which lookup is in progress, so the failure message can name the view
		// that was not found.
		int missingId = 2131362058;
		CircleImageView contentProvider = (CircleImageView) ViewBindings.findChildViewById(view, 2131362058);

		if (contentProvider != null){
			missingId = 2131363238;
			TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131363238);

			if(titleView != null){
				ConstraintLayout layout = (ConstraintLayout) h.itemView;
				ArrayList items = this.items;
				// With items null the row keeps its old image and text, but a click listener is
				// still attached.
				if(items != null){
					AlertAction2 item = (AlertAction2) items.get(position);
					ArrayUtils.loadImage(contentProvider, item.iconUrl, 2131231619, null, null, null, null, 60);

					titleView.setText(item.title);
				}

				// A new listener is set on each bind, so it always carries the position from the
				// current bind.
				h.itemView.setOnClickListener(new ItemClickListener3(this, position, (byte) 4));

				return;
			}
		}

		Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

	public static final class ItemViewHolder extends RecyclerView.ViewHolder {
		public ItemViewHolder(View view) {
			super(view);
			view.getClass();
		}

		public ItemViewHolder(View view, int k) {
			super(view);
		}
	}
}
