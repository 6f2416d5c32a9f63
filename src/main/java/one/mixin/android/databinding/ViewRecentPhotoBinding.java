/*
 * Binds view_recent_photo, whose RecyclerView is inflated straight into a caller-supplied parent.
 * The binding's root is therefore that parent rather than a view of its own. It has no detached
 * inflate, so a parent is always required.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import one.mixin.android.R;

public final class ViewRecentPhotoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView photoList;

  private ViewRecentPhotoBinding(@NonNull View rootView, @NonNull RecyclerView photoList) {
    this.rootView = rootView;
    this.photoList = photoList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding's root, so a null one is rejected up front with the message
    // parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, and bind then searches
    // parent for photo_list.
    inflater.inflate(R.layout.view_recent_photo, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecentPhotoBinding bind(@NonNull View rootView) {
    // On a missing view, report its resource name.
    int id;
    missingId: {
      id = R.id.photo_list;
      RecyclerView photoList = rootView.findViewById(R.id.photo_list);
      if (photoList == null) {
        break missingId;
      }

      // No cast is made: rootView keeps whatever View type the parent has.
      return new ViewRecentPhotoBinding(rootView, photoList);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
