/*
 * Inflates the activity_avatar layout with no parent and keeps typed references to its FrameLayout
 * root and its photo view. The only way to build it is the static inflate, because the constructor
 * is private.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;

/** Holds the views of the activity_avatar layout (AvatarActivity): the root and the photo. */
public final class ActivityAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photo;

  private ActivityAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_avatar, null, false);
    ImageView photo = root.findViewById(R.id.photo);
    // A layout without the photo id fails here with the resource name in the message, rather than
    // later as a bare null dereference.
    if (photo == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.photo));
    }
    return new ActivityAvatarBinding((FrameLayout) root, photo);
  }
}
