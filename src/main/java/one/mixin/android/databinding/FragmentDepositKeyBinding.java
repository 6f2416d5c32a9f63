/*
 * Binds the fragment_deposit_key layout. inflate creates the tree from that resource and passes
 * its root to bind. bind resolves ten required child views by id and wraps them, with the root, in
 * an immutable holder. The children are an address title, confirmation and warning texts, a copy
 * button, a key-code text, a QR image with its avatar and frame, a guideline and a title bar.
 * Binding fails fast with an exception naming the first absent view, so a returned binding has
 * every field set.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;
import one.mixin.android.widget.BadgeCircleImageView;
import one.mixin.android.widget.TitleView;

/**
 * All fields are final and assigned once in the private constructor, so a new tree needs a new
 * binding.
 */
public final class FragmentDepositKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final Button copyTv;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView keyCode;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final BadgeCircleImageView qrAvatar;

  @NonNull
  public final FrameLayout qrFl;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView warningTv;

  private FragmentDepositKeyBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTitle,
      @NonNull TextView confirmTv, @NonNull Button copyTv, @NonNull Guideline guideLine,
      @NonNull TextView keyCode, @NonNull ImageView qr, @NonNull BadgeCircleImageView qrAvatar,
      @NonNull FrameLayout qrFl, @NonNull TitleView title, @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.confirmTv = confirmTv;
    this.copyTv = copyTv;
    this.guideLine = guideLine;
    this.keyCode = keyCode;
    this.qr = qr;
    this.qrAvatar = qrAvatar;
    this.qrFl = qrFl;
    this.title = title;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params at this point; attaching happens in the next step.
    // Requesting an attach with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_deposit_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks follow field order. With both copy_tv and warning_tv absent, the error names
   * copy_tv.
   */
  @NonNull
  public static FragmentDepositKeyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address_title;
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      Button copyTv = rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.key_code;
      TextView keyCode = rootView.findViewById(id);
      if (keyCode == null) {
        break missingId;
      }

      // A view with id qr that is not an ImageView throws ClassCastException on this assignment,
      // instead of taking the missing-view path.
      id = R.id.qr;
      ImageView qr = rootView.findViewById(id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.qr_avatar;
      BadgeCircleImageView qrAvatar = rootView.findViewById(id);
      if (qrAvatar == null) {
        break missingId;
      }

      id = R.id.qr_fl;
      FrameLayout qrFl = rootView.findViewById(id);
      if (qrFl == null) {
        break missingId;
      }

      // The lookup stays within this tree, so other layouts that reuse R.id.title with other
      // classes do not affect which TitleView is found here.
      id = R.id.title;
      TitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      TextView warningTv = rootView.findViewById(id);
      if (warningTv == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout. Any other root throws
      // ClassCastException after all ten lookups have succeeded.
      return new FragmentDepositKeyBinding((LinearLayout) rootView, addressTitle, confirmTv,
          copyTv, guideLine, keyCode, qr, qrAvatar, qrFl, title, warningTv);
    }
    // id holds the id of the missing view, since each step assigns id before searching and breaks
    // right after a failed search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
