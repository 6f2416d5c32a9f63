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
    return SearchItemRules.isSelectable(this.fragment.getBinding().searchInput, this.fragment.getSearchAdapter(), position);
  }

  @Override
  public final void onSearchItemTouch(View view, int position, MotionEvent event) {
    LayoutBinding binding = Dropdown.bind(view);
    float float0 = (float) binding.title.getX();
    SearchFragment fragment = this.fragment;
    // Touches whose raw x lies left of the title view's x position are ignored.
    if (float0 > event.getRawX()) return;

    SearchAdapter state = fragment.getSearchAdapter();
    ParseContext c = state.searchData;
    // Types 1, 5 and 7 each map to their own list. Type 6 and every other type fall back to the
    // extras list.
    int viewType = state.viewTypeAt(position);
    List list = null;
    // A list is opened only when its matching hasMore check passes; otherwise the touch does
    // nothing.
    if (viewType == 1) {
      if (c.hasMoreTokens()) list = (List) c.tokens;
    }
    else if (viewType == 5) {
      if (c.hasMoreParsed()) list = (List) c.parsedItems;
    }
    else if (viewType == 7) {
      if (c.hasMoreItems()) list = (ArrayList) c.pendingItems;
    }
    else if (viewType == 6) {
      if (c.hasMoreExtras()) list = (List) c.extraItems;
    }
    else {
      if (c.hasMoreExtras()) list = (List) c.extraItems;
    }

    if (list != null) {
      // Copied so that the new fragment gets its own list.
      ArrayList arrayList0 = new ArrayList();
      arrayList0.addAll(list);
      String s = fragment.keyword;
      // A null keyword is passed as an empty string.
      if (s == null) s = "";
      ListQueryFragment listQuery = ListQueryFragmentCompanion.newListQueryFragment(s, arrayList0);
      ActivityUtils.addFragment(fragment.hostActivity(), fragment, listQuery, "SearchSingleFragment", R.id.container, null, 16);
      // The keyboard is hidden only when a list fragment was opened.
      KeyboardHelper.hideKeyboard(fragment.getBinding().searchInput);
    }
  }
}
