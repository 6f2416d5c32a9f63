/*
 * Binds a friend list row: a RelativeLayout root holding an avatar, a Space and two TextViews.
 * bind looks them up in field order and throws a NullPointerException naming the first missing id.
 * Otherwise it returns a holder whose final fields keep those references.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;
import one.mixin.android.widget.AvatarView;

public final class ItemFriendsNoBotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final Space center;

  @NonNull
  public final TextView identity;

  @NonNull
  public final TextView normal;

  /**
   * Private so callers obtain instances only through bind or inflate, after every view is
   * confirmed present.
   */
  private ItemFriendsNoBotBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatar,
      @NonNull Space center, @NonNull TextView identity, @NonNull TextView normal) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.center = center;
    this.identity = identity;
    this.normal = normal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsNoBotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsNoBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friends_no_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsNoBotBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.avatar;
      // The generic lookup casts here, so a view of another class at id avatar throws
      // ClassCastException instead of breaking out.
      AvatarView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.center;
      Space center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.identity;
      TextView identity = rootView.findViewById(id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.normal;
      TextView normal = rootView.findViewById(id);
      if (normal == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout.
      return new ItemFriendsNoBotBinding((RelativeLayout) rootView, avatar, center, identity,
          normal);
    }
    // Resolves the id left by the break into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
