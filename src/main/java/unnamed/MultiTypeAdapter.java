/*
 * RecyclerView adapter that picks a binder for each item class. The item's class hash code is used
 * as the view type when the delegates map has a binder under that key; otherwise type 0 selects
 * the default binder. onCreateViewHolder asks the chosen binder for a holder, and onBindViewHolder
 * repeats the same lookup to bind the item with the shared item listener. A null items list shows
 * as zero rows.
 */
package unnamed;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
	public final SparseArray delegates;
	public final DefaultViewBinder defaultDelegate;
	public final ComparatorFactory itemCallback;
	public List items;
	public LayoutInflater inflater;
	public ItemListener itemListener;

	public MultiTypeAdapter(SparseArray delegates, DefaultViewBinder defaultDelegate, ComparatorFactory itemCallback) {
		this.delegates = delegates;
		this.defaultDelegate = defaultDelegate;
		this.itemCallback = itemCallback;
		// With stable IDs on, getItemId returns each item's own hashCode. Items with equal hash
		// codes therefore share an ID, and an item's hash must not change while it is shown.
		setHasStableIds(true);
	}

	public final BaseViewBinder getDelegate(int i) {
		BaseViewBinder delegate;

		// Type 0 always maps to the default binder, so a registered class whose hashCode is 0
		// would also land here. For other keys, SparseArray.get returns null when nothing is
		// registered.
		if (i == 0) {
			delegate = this.defaultDelegate;
		} else {
			delegate = (BaseViewBinder) this.delegates.get(i);
		}
		return delegate;
	}

	@Override
	public final int getItemCount() {
		int size;
		List items = this.items;

		if (items != null) {
			size = items.size();
		} else {
			size = 0;
		}
		return size;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BinderViewHolder holder2 = (BinderViewHolder) holder;
		Node2 item = (Node2) this.items.get(position);
		int hashCode = item.getClass().hashCode();
		// Recomputes the view type instead of reading it from the holder; the result matches
		// getItemViewType as long as the delegates map has not changed.
		getDelegate(this.delegates.indexOfKey(hashCode) > -1 ? hashCode : 0).bindViewHolder(this.itemListener, holder2, item);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (this.inflater == null) {
			// Created from the first parent's context and reused for every later holder.
			this.inflater = LayoutInflater.from(parent.getContext());
		}
		return getDelegate(viewType).createViewHolder(this.inflater, parent);
	}

	@Override
	public final void J(RecyclerView.ViewHolder holder) {
		BinderViewHolder holder1 = (BinderViewHolder) holder;
		getDelegate(holder1.e()).getClass();
	}

	@Override
	public final long getItemId(int position) {
		Node2 item = (Node2) this.items.get(position);
		int hashCode = item.getClass().hashCode();
		int viewType;
		if (this.delegates.indexOfKey(hashCode) > -1) {
			viewType = hashCode;
		} else {
			viewType = 0;
		}

		BaseViewBinder delegate = this.getDelegate(viewType);
		delegate.getClass();
		// The int hash widens to long with sign extension, so a hash of -7 gives row ID -7.
		return (long) item.hashCode();
	}

	@Override
	public final int getItemViewType(int position) {
		int hashCode = ((Node2) this.items.get(position)).getClass().hashCode();
		int viewType;
		if (this.delegates.indexOfKey(hashCode) > -1) {
			viewType = hashCode;
		} else {
			viewType = 0;
		}

		return viewType;
	}
}
