package unnamed.adapters;

import unnamed.ItemSource;

/** Base of SizedAdapter and SharedInstanceHolder: an optional item source and its size (SizedAdapterBase's other subclasses pass other arguments). */
public abstract class SizedAdapterBase {
    public final ItemSource source;
    public final int size;

    protected SizedAdapterBase() {
        this(null, 0);
    }

    protected SizedAdapterBase(ItemSource source, int size) {
        this.source = source;
        this.size = size;
    }
}
