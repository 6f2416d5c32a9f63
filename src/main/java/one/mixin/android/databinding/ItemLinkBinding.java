/*
 * Binds the item_link layout, whose ConstraintLayout root holds an avatar view and a name text
 * view, to typed fields so callers avoid repeated id lookups. Both inflate overloads end in bind,
 * and bind can also be called on a view inflated elsewhere. The constructor is private, so every
 * instance has passed bind's checks and holds non-null views.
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
import one.mixin.android.widget.AvatarView;

public final class ItemLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarAv;

  @NonNull
  public final TextView name;

  private ItemLinkBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarAv,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.avatarAv = avatarAv;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // Adding happens on the next line only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkBinding bind(@NonNull View rootView) {
    // On the first missing view, report its resource name.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that failed. For
    // example, with avatar_av present and name absent, id ends as R.id.name and the message
    // carries that resource name.
    missingId: {
      id = R.id.avatar_av;
      AvatarView avatarAv = rootView.findViewById(R.id.avatar_av);
      if (avatarAv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemLinkBinding((ConstraintLayout) rootView, avatarAv, name);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
