/*
 * Binds view_camera_tip, whose RelativeLayout root holds title, tip and continue text views.
 * inflate creates the view tree, and bind resolves the three children by id. If a child is absent,
 * bind throws a NullPointerException naming the first absent id instead of returning a partly
 * filled binding.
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

public final class ViewCameraTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  private ViewCameraTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView continueTv,
      @NonNull TextView tipTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.continueTv = continueTv;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraTipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root that has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is done below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_camera_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraTipBinding bind(@NonNull View rootView) {
    // On the first missing view, report its resource name.
    int id;
    // The order is continue_tv, tip_tv, title_tv. If only title_tv is missing, the first two
    // lookups pass, id is overwritten to R.id.title_tv, and the break reports that name.
    missingId: {
      id = R.id.continue_tv;
      TextView continueTv = rootView.findViewById(R.id.continue_tv);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(R.id.tip_tv);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewCameraTipBinding((RelativeLayout) rootView, continueTv, tipTv, titleTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry form for the message;
    // an id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
