package unnamed;

import android.widget.ListView;

import one.mixin.android.widget.TitleView;

public final class ListWithTitle implements u2l {
    public final ListView list;
    public final TitleView titleView;

    public ListWithTitle(ListView list, TitleView titleView) {
        this.list = list;
        this.titleView = titleView;
    }
}
