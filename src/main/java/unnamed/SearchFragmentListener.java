/*
 * Connects search-list callbacks to a SearchFragment. Selectability is delegated to
 * SearchItemRules together with the fragment's secondary view and adapter. A touch on an item row
 * opens the full list of one result category, but only when that category has more results. The
 * row's view type decides which list of the adapter's SearchResults is copied, and the copy goes
 * with the current query into a new ListQueryFragment added over the container.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import one.mixin.android.R;

public final class SearchFragmentListener implements SelectableItemSource, ItemTouchListener {
  public final SearchFragment fragment;

  public SearchFragmentListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean isItemSelectable(int position) {
    return SearchItemRules.isSelectable(this.fragment.getBinding().secondary, this.fragment.getSearchAdapter(), position);
  }

  @Override
  public final void onSearchItemTouch(View view, int position, MotionEvent event) {
    LayoutBinding binding = LayoutBinding.bind(view);
    float float0 = (float) binding.title.getX();
    SearchFragment fragment = this.fragment;
    // Returns early when the title's x position is greater than the event's raw x.
    if (float0 > event.getRawX()) return;

    TokenSearchAdapter state = fragment.getSearchAdapter();
    SearchResults c = state.getSource();
    int viewType = state.viewTypeAt(position);
    List list = null;
    // Type 1 maps to items, 5 to users and 7 to chats, each guarded by its own hasMore check; an
    // empty guard leaves list null and nothing opens.
    if (viewType == 1) {
      if (c.hasMoreTokens()) list = (List) c.items;
    }
    else if (viewType == 5) {
      if (c.hasMoreParsed()) list = (List) c.users;
    }
    else if (viewType == 7) {
      if (c.hasMoreItems()) list = (List) c.chats;
    }
    else if (viewType == 6) {
      if (c.hasMoreExtras()) list = (List) c.messages;
    }
    else {
      if (c.hasMoreExtras()) list = (List) c.messages;
    }

    if (list != null) {
      ArrayList arrayList0 = new ArrayList();
      arrayList0.addAll(list);
      String s = fragment.getQuery();
      // A null query becomes an empty string before it is passed on.
      if (s == null) s = "";
      ListQueryFragment listQuery = ListQueryFragmentCompanion.newListQueryFragment(s, arrayList0);
      ActivityNavigator.addFragment(fragment.requireActivity(), fragment, listQuery, "SearchSingleFragment", R.id.container, null, 16);
      KeyboardHelper.hideKeyboard(fragment.getBinding().secondary);
    }
  }
}
