/*
 * Holds typed references to the LinearLayout root of fragment_search_message and six views: the
 * appearance button, a divider, the loading progress bar, the search edit text, the search
 * recycler view and the title view. It has no lookup of its own. The public constructor only
 * stores views found elsewhere.
 */
package one.mixin.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import one.mixin.android.widget.TitleView;

/** Binds the six required views of fragment_search_message under a LinearLayout root. */
public final class FragmentSearchMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton appearanceBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final TitleView titleView;

  public FragmentSearchMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageButton appearanceBtn, @NonNull View divider, @NonNull ProgressBar loadingView, @NonNull EditText searchEt, @NonNull RecyclerView searchRv, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.appearanceBtn = appearanceBtn;
    this.divider = divider;
    this.loadingView = loadingView;
    this.searchEt = searchEt;
    this.searchRv = searchRv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
