/*
 * Binds view_media_selector, a ConstraintLayout root with eight ImageView menu entries and a
 * RecentPhotoRecyclerView, each exposed as a public final field. Construction runs through
 * inflate, which creates the tree, and then bind, which resolves all nine children by id in a
 * fixed order. The constructor is private, so no binding exists unless every lookup succeeded.
 * getRoot returns the same ConstraintLayout reference that bind received.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;
import one.mixin.android.widget.media.RecentPhotoRecyclerView;

public final class ViewMediaSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuCamera;

  @NonNull
  public final ImageView menuDocument;

  @NonNull
  public final ImageView menuDown;

  @NonNull
  public final ImageView menuGallery;

  @NonNull
  public final ImageView menuLocation;

  @NonNull
  public final ImageView menuMusic;

  @NonNull
  public final ImageView menuTransfer;

  @NonNull
  public final ImageView menuVideo;

  /**
   * Typed as RecentPhotoRecyclerView, so the view with id recent_photos must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final RecentPhotoRecyclerView recentPhotos;

  /**
   * The constructor only stores references; all null checks happen in bind, its only caller here.
   */
  private ViewMediaSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuCamera, @NonNull ImageView menuDocument, @NonNull ImageView menuDown,
      @NonNull ImageView menuGallery, @NonNull ImageView menuLocation,
      @NonNull ImageView menuMusic, @NonNull ImageView menuTransfer, @NonNull ImageView menuVideo,
      @NonNull RecentPhotoRecyclerView recentPhotos) {
    this.rootView = rootView;
    this.menuCamera = menuCamera;
    this.menuDocument = menuDocument;
    this.menuDown = menuDown;
    this.menuGallery = menuGallery;
    this.menuLocation = menuLocation;
    this.menuMusic = menuMusic;
    this.menuTransfer = menuTransfer;
    this.menuVideo = menuVideo;
    this.recentPhotos = recentPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given layout
    // params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the parent's layout params apply without
    // adding the view. The explicit add below then needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_media_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaSelectorBinding bind(@NonNull View rootView) {
    // On the first missing view, report its resource name.
    int id;
    // The nine lookups run menu_camera, menu_document, menu_down, menu_gallery, menu_location,
    // menu_music, menu_transfer, menu_video, recent_photos, and id is overwritten before each one.
    // If menu_music is the first absent view, the five earlier lookups have passed, the remaining
    // three never run, and the message names menu_music.
    missingId: {
      id = R.id.menu_camera;
      ImageView menuCamera = rootView.findViewById(R.id.menu_camera);
      if (menuCamera == null) {
        break missingId;
      }

      id = R.id.menu_document;
      ImageView menuDocument = rootView.findViewById(R.id.menu_document);
      if (menuDocument == null) {
        break missingId;
      }

      id = R.id.menu_down;
      ImageView menuDown = rootView.findViewById(R.id.menu_down);
      if (menuDown == null) {
        break missingId;
      }

      id = R.id.menu_gallery;
      ImageView menuGallery = rootView.findViewById(R.id.menu_gallery);
      if (menuGallery == null) {
        break missingId;
      }

      id = R.id.menu_location;
      ImageView menuLocation = rootView.findViewById(R.id.menu_location);
      if (menuLocation == null) {
        break missingId;
      }

      id = R.id.menu_music;
      ImageView menuMusic = rootView.findViewById(R.id.menu_music);
      if (menuMusic == null) {
        break missingId;
      }

      id = R.id.menu_transfer;
      ImageView menuTransfer = rootView.findViewById(R.id.menu_transfer);
      if (menuTransfer == null) {
        break missingId;
      }

      id = R.id.menu_video;
      ImageView menuVideo = rootView.findViewById(R.id.menu_video);
      if (menuVideo == null) {
        break missingId;
      }

      id = R.id.recent_photos;
      RecentPhotoRecyclerView recentPhotos = rootView.findViewById(R.id.recent_photos);
      if (recentPhotos == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException after all lookups have passed.
      return new ViewMediaSelectorBinding((ConstraintLayout) rootView, menuCamera, menuDocument,
          menuDown, menuGallery, menuLocation, menuMusic, menuTransfer, menuVideo, recentPhotos);
    }
    // Converts the failing numeric id to its package:type/entry name; an id unknown to these
    // resources throws Resources.NotFoundException instead of reaching the throw below.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
