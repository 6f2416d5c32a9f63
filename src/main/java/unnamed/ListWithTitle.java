/*
 * View binding for a list view with a title view; the list itself is the root that getRoot
 * returns.
 */
package unnamed;

import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import one.mixin.android.widget.TitleView;

public final class ListWithTitle implements ViewBinding {
    public final ListView list;
    public final TitleView titleView;

    public ListWithTitle(ListView list, TitleView titleView) {
        this.list = list;
        this.titleView = titleView;
    }

    @Override
    public ListView getRoot() {
        return this.list;
    }
}
