/*
 * Binds the web demo screen, whose ConstraintLayout root doubles as the container field, plus one
 * close TextView. bind checks only close and throws a NullPointerException naming it if it is
 * absent.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;

public final class FragmentWebDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * Refers to the same object as rootView, so getRoot and container always return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  private FragmentWebDemoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebDemoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // Taken from the root rather than searched by id, so it cannot be missing and the labeled
      // block can only break at close.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root is cast twice with the same result, and a root that is not a ConstraintLayout
      // would already have failed at the line above.
      return new FragmentWebDemoBinding((ConstraintLayout) rootView, close, container);
    }
    // Reached only when close is absent, so the message always names close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
