/*
 * Wraps the inflated precondition bottom-sheet layout, holding typed references to its
 * LinearLayout root and eight child views. Both inflate overloads end in bind, which looks each
 * child up by id, stops at the first one absent and throws a NullPointerException naming it.
 * Otherwise it builds the holder through the private constructor, whose final fields keep the
 * views of that one inflation.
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
import one.mixin.android.ui.common.biometric.AssetBalanceLayout;

public final class FragmentPreconditionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AssetBalanceLayout assetBalance;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final Button continueTv;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView warningBottomTv;

  @NonNull
  public final TextView warningTv;

  /**
   * Private so instances come only from bind, after every argument was checked non-null.
   */
  private FragmentPreconditionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AssetBalanceLayout assetBalance, @NonNull TextView cancelTv,
      @NonNull Button continueTv, @NonNull LinearLayout scrollContent,
      @NonNull ScrollView scrollView, @NonNull TextView titleTv, @NonNull TextView warningBottomTv,
      @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.assetBalance = assetBalance;
    this.cancelTv = cancelTv;
    this.continueTv = continueTv;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
    this.warningBottomTv = warningBottomTv;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreconditionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreconditionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for resolving the root's layout parameters. attachToRoot is false
    // so the call returns the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_precondition_bottom_sheet, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreconditionBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Each lookup sets id first, so at a break id holds the first missing view. If asset_balance
    // is found but cancel_tv is not, the message names cancel_tv and no later view is searched.
    missingId: {
      id = R.id.asset_balance;
      AssetBalanceLayout assetBalance = rootView.findViewById(id);
      if (assetBalance == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.continue_tv;
      Button continueTv = rootView.findViewById(id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.warning_bottom_tv;
      TextView warningBottomTv = rootView.findViewById(id);
      if (warningBottomTv == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      TextView warningTv = rootView.findViewById(id);
      if (warningTv == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top element is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentPreconditionBottomSheetBinding((LinearLayout) rootView, assetBalance,
          cancelTv, continueTv, scrollContent, scrollView, titleTv, warningBottomTv, warningTv);
    }
    // Turns the numeric id into its package:id/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
