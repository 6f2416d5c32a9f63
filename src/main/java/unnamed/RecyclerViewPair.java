/*
 * A view binding that holds two RecyclerViews from one layout, with the first one serving as root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewPair implements ViewBinding {
    public final RecyclerView primary;

    /**
     * The second list, which getRoot never returns.
     */
    public final RecyclerView secondary;

    public RecyclerViewPair(RecyclerView primary, RecyclerView secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /** The outer list is the layout's root. */
    @Override
    public RecyclerView getRoot() {
        return primary;
    }
}
