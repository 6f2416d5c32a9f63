package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class AsyncListDiffer {

	public static final EmptyList sMainThreadExecutor = new EmptyList();

	// Current list, or null when none has been submitted
	public List currentList;

	// Max generation of currently scheduled runnable
	public int maxScheduledGeneration;

	public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

	// Read-only view of the current list
	public List readOnlyList = Collections.EMPTY_LIST;

	public final TaggedWrapper updateCallback;

	public final MultiRoleHolder executor;

	public final EmptyList nullList;

	public AsyncListDiffer(TaggedWrapper adapterCallback, MultiRoleHolder executorHolder) {
		updateCallback = adapterCallback;
		executor = executorHolder;
		nullList = AsyncListDiffer.sMainThreadExecutor;
	}

	/**
	 * Passes the previous list and the current read-only list to every listener, then runs the callback.
	 */
	public final void notifyListeners(List oldList, Runnable commitCallback) {
		for (ListListener listener : (CopyOnWriteArrayList<ListListener>) listeners) {
			List readOnlyList = this.readOnlyList;
			listener.holder.onListsChanged(oldList, readOnlyList);
		}

		if(commitCallback != null) {
			commitCallback.run();
		}
	}

	/**
	 * Submits a new list. Null and first lists are applied at once; otherwise the diff runs on the executor.
	 *
	 * @param commitCallback Optional runnable that is executed when the new list is committed.
	 */
	public final void submitList(List newList, Runnable commitCallback) {
		int runGeneration = ++this.maxScheduledGeneration;
		List previousList = this.currentList;
		if(newList == previousList) {
			if(commitCallback != null) {
				commitCallback.run();
			}
			return;
		}
		List previousReadOnlyList = this.readOnlyList;
		TaggedWrapper adapterCallback = this.updateCallback;
		if(newList == null) {
			int countRemoved = previousList.size();
			this.currentList = null;
			this.readOnlyList = Collections.EMPTY_LIST;
			adapterCallback.notifyItemRangeRemoved(0, countRemoved);
			this.notifyListeners(previousReadOnlyList, commitCallback);
			return;
		}
		if(previousList == null) {
            this.currentList = newList;
            this.readOnlyList = Collections.unmodifiableList(newList);
			adapterCallback.notifyItemRangeInserted(0, newList.size());
			this.notifyListeners(previousReadOnlyList, commitCallback);
			return;
		}

		((ExecutorService) executor.primary).execute(new DiffRunnable(this, previousList, newList, runGeneration, commitCallback));
	}

}
