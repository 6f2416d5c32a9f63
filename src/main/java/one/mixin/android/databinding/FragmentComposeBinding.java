/*
 * Binds the fragment_compose tree to typed fields for its LinearLayout root, the ComposeView and
 * the title view. Both inflate overloads end in bind. The one-argument form inflates with no
 * parent, and the three-argument form may add the new root to the given parent.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import one.mixin.android.R;
import one.mixin.android.widget.TitleView;

/** Holds the views of the fragment_compose layout: the title bar and the page's ComposeView. */
public final class FragmentComposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ComposeView composeView;
  @NonNull
  public final TitleView titleView;

  private FragmentComposeBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_compose, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the shared error below while id still
    // names the missing view. A successful pass returns from inside the block.
    missingId: {
      id = R.id.compose_view;
      // rootView.findViewById also checks the root itself, unlike the ViewBindings helper used in
      // the other bind methods here.
      ComposeView composeView = rootView.findViewById(id);
      if (composeView == null) {
        break missingId;
      }
      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      return new FragmentComposeBinding((LinearLayout) rootView, composeView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
