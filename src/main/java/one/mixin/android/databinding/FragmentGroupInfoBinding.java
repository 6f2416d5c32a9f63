/*
 * Holds typed references to the LinearLayout root of fragment_group_info, the avatar info view,
 * the contact recycler view, the search view and the title view. There is no inflate or bind here.
 * Whoever finds the views passes them to the public constructor.
 */
package one.mixin.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import one.mixin.android.widget.SearchView;
import one.mixin.android.widget.TitleView;

/** Binds the four required views of fragment_group_info under a LinearLayout root. */
public final class FragmentGroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View avatarInfoView;

  @NonNull
  public final RecyclerView contactRv;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TitleView titleView;

  /**
   * avatarInfoView is kept as a plain View, so the field offers nothing beyond View's own methods.
   */
  public FragmentGroupInfoBinding(@NonNull LinearLayout rootView, @NonNull View avatarInfoView, @NonNull RecyclerView contactRv, @NonNull SearchView searchView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.avatarInfoView = avatarInfoView;
    this.contactRv = contactRv;
    this.searchView = searchView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
