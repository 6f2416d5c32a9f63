/*
 * Ties an adapter to an item callback, a tracker built from the source, and a layout helper, and
 * keeps its own item count. The observer is created first but registered only after every field is
 * set.
 */
package unnamed;

public final class AdapterDataObserverBinder {
    public final androidx.recyclerview.widget.d adapter;
    public final ItemCallback callback;
    public final MerkleContext selectionTracker;
    public final LayoutHelper viewHolderBinder;
    public int itemCount;

    public AdapterDataObserverBinder(androidx.recyclerview.widget.d adapter, ItemCallback callback, RecyclerSource source, LayoutHelper layouter) {
        ObserverLambda observer = new ObserverLambda((byte) 3, this);
        this.adapter = adapter;
        this.callback = callback;
        source.getClass();
        this.selectionTracker = new MerkleContext(source, this);
        this.viewHolderBinder = layouter;
        this.itemCount = adapter.a();
        adapter.K(observer);
    }
}
