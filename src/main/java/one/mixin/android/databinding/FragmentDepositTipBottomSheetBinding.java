/*
 * Binds the fragment_deposit_tip_bottom_sheet layout. inflate builds the tree, and bind resolves
 * seven required views under the root: an asset icon, a continue button, title, tips and warning
 * texts, and a ScrollView with an inner LinearLayout. It stores them with the root in one
 * immutable holder. Either entry point yields a fully populated binding or throws, so callers need
 * no null checks on the fields.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;
import one.mixin.android.widget.BadgeCircleImageView;

public final class FragmentDepositTipBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeCircleImageView assetIcon;

  @NonNull
  public final Button continueTv;

  /**
   * This field and the root share the LinearLayout type and are told apart only by how they are
   * found. The root is the view passed to bind, while this is the view that findViewById returns
   * for R.id.scroll_content.
   */
  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView warningTv;

  private FragmentDepositTipBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeCircleImageView assetIcon, @NonNull Button continueTv,
      @NonNull LinearLayout scrollContent, @NonNull ScrollView scrollView,
      @NonNull TextView tipsTv, @NonNull TextView titleTv, @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.assetIcon = assetIcon;
    this.continueTv = continueTv;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositTipBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositTipBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the explicit addView does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deposit_tip_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is asset_icon, continue_tv, scroll_content, scroll_view, tips_tv, title_tv,
   * warning_tv. If scroll_view and warning_tv were both absent, the message would name
   * scroll_view.
   */
  @NonNull
  public static FragmentDepositTipBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.asset_icon;
      BadgeCircleImageView assetIcon = rootView.findViewById(id);
      if (assetIcon == null) {
        break missingId;
      }

      id = R.id.continue_tv;
      Button continueTv = rootView.findViewById(id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      // findViewById also tests the root itself, so a root carrying this id would be returned here
      // as scrollContent.
      LinearLayout scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      TextView warningTv = rootView.findViewById(id);
      if (warningTv == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentDepositTipBottomSheetBinding((LinearLayout) rootView, assetIcon,
          continueTv, scrollContent, scrollView, tipsTv, titleTv, warningTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
