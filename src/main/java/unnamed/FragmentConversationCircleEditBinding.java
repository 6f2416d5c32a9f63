/*
 * Holds the circle-edit screen's two lists, a search view, one plain child view and a title bar,
 * stored exactly as the constructor receives them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import one.mixin.android.widget.SearchView;
import one.mixin.android.widget.TitleView;

/** Binding of the circle edit screen (fragment_conversation_circle_edit) under a LinearLayout root; built by BindingFactory. */
public final class FragmentConversationCircleEditBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView firstList;
    public final View childView;
    public final SearchView searchView;
    public final RecyclerView secondList;
    public final TitleView titleView;

    /**
     * firstList and secondList are both RecyclerViews, so passing them in swapped order still
     * compiles and binds each list to the wrong field.
     */
    public FragmentConversationCircleEditBinding(LinearLayout rootView, RecyclerView firstList, View childView, SearchView searchView, RecyclerView secondList, TitleView titleView) {
        this.rootView = rootView;
        this.firstList = firstList;
        this.childView = childView;
        this.searchView = searchView;
        this.secondList = secondList;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
