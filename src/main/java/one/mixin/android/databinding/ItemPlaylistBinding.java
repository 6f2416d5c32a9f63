/*
 * Binds item_playlist, whose RelativeLayout root holds artist and name text views, a circular
 * image view and a Space, exposing each as a final field. Both inflate overloads funnel into bind,
 * which looks up the four children in a fixed order. It builds the instance through the private
 * constructor, so a returned binding always holds four non-null views.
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
import one.mixin.android.widget.CircleImageView;

public final class ItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final CircleImageView avatar;

  /**
   * The Space is looked up like any other child, so bind fails if the layout drops its center id
   * even though nothing else here reads it.
   */
  @NonNull
  public final Space center;

  @NonNull
  public final TextView nameTv;

  private ItemPlaylistBinding(@NonNull RelativeLayout rootView, @NonNull TextView artistTv,
      @NonNull CircleImageView avatar, @NonNull Space center, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.artistTv = artistTv;
    this.avatar = avatar;
    this.center = center;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies the parent's layout params without adding the
    // view; the add below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View rootView) {
    // On the first missing view, report its resource name.
    int id;
    // Lookups run artist_tv, avatar, center, name_tv, and only the first missing one is reported.
    // If both avatar and name_tv are absent, the break happens with id still R.id.avatar, so the
    // message names avatar.
    missingId: {
      id = R.id.artist_tv;
      TextView artistTv = rootView.findViewById(R.id.artist_tv);
      if (artistTv == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.center;
      Space center = rootView.findViewById(R.id.center);
      if (center == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new ItemPlaylistBinding((RelativeLayout) rootView, artistTv, avatar, center, nameTv);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
