/*
 * Binds the fragment_old_password layout, whose root is a RelativeLayout. inflate builds the tree,
 * and bind resolves a Keyboard, a PinView, a tip text and a TitleView by id into one immutable
 * holder. Binding either fills all four fields or throws an exception naming the first missing
 * view.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;
import one.mixin.android.widget.Keyboard;
import one.mixin.android.widget.PinView;
import one.mixin.android.widget.TitleView;

/**
 * The root and getRoot use RelativeLayout rather than LinearLayout, so callers get that concrete
 * type without casting.
 */
public final class FragmentOldPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Keyboard keyboard;

  @NonNull
  public final PinView pin;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TitleView titleView;

  private FragmentOldPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Keyboard keyboard,
      @NonNull PinView pin, @NonNull TextView tipTv, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.pin = pin;
    this.tipTv = tipTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOldPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOldPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is the explicit next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_old_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run keyboard, pin, tip_tv, title_view in that order. A layout lacking both pin and
   * title_view reports pin.
   */
  @NonNull
  public static FragmentOldPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.keyboard;
      Keyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.pin;
      PinView pin = rootView.findViewById(id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, and it runs only once all four children are
      // confirmed present.
      return new FragmentOldPasswordBinding((RelativeLayout) rootView, keyboard, pin, tipTv,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
