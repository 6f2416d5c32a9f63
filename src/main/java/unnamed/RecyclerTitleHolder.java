/*
 * Holds the RecyclerView and TitleView of one layout as a ViewBinding, so callers can reach them
 * without looking them up.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import one.mixin.android.widget.TitleView;

public final class RecyclerTitleHolder implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleView titleView;

    public RecyclerTitleHolder(@NonNull RecyclerView recyclerView,
                                @NonNull TitleView titleView) {
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
