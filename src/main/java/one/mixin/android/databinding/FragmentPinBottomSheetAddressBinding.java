/*
 * Binds the fragment_pin_bottom_sheet_address layout, whose root is a ScrollableBottomSheetLayout.
 * inflate builds the tree, and bind resolves seven required children into one immutable holder:
 * asset address, icon and name views, a BiometricLayout, a Keyboard, a plain TextView title and a
 * RoundTitleView. A missing child aborts binding with an exception naming its id, so a returned
 * binding has no null fields.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;
import one.mixin.android.ui.common.biometric.BiometricLayout;
import one.mixin.android.ui.common.biometric.ScrollableBottomSheetLayout;
import one.mixin.android.widget.BadgeCircleImageView;
import one.mixin.android.widget.Keyboard;
import one.mixin.android.widget.RoundTitleView;

/**
 * getRoot returns the ScrollableBottomSheetLayout type directly, so callers can use its own
 * methods without a cast.
 */
public final class FragmentPinBottomSheetAddressBinding implements ViewBinding {
  @NonNull
  private final ScrollableBottomSheetLayout rootView;

  @NonNull
  public final TextView assetAddress;

  @NonNull
  public final BadgeCircleImageView assetIcon;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final BiometricLayout biometricLayout;

  @NonNull
  public final Keyboard keyboard;

  /**
   * This title is a TextView, while the deposit bindings hold a TitleView under the same
   * R.id.title. Each binding casts to its own class, so each layout must use the class its binding
   * expects.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTitleView titleView;

  private FragmentPinBottomSheetAddressBinding(@NonNull ScrollableBottomSheetLayout rootView,
      @NonNull TextView assetAddress, @NonNull BadgeCircleImageView assetIcon,
      @NonNull TextView assetName, @NonNull BiometricLayout biometricLayout,
      @NonNull Keyboard keyboard, @NonNull TextView title, @NonNull RoundTitleView titleView) {
    this.rootView = rootView;
    this.assetAddress = assetAddress;
    this.assetIcon = assetIcon;
    this.assetName = assetName;
    this.biometricLayout = biometricLayout;
    this.keyboard = keyboard;
    this.title = title;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollableBottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinBottomSheetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinBottomSheetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. The addView step below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pin_bottom_sheet_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is asset_address, asset_icon, asset_name, biometric_layout, keyboard, title,
   * title_view. If keyboard and title_view were both missing, the message names keyboard.
   */
  @NonNull
  public static FragmentPinBottomSheetAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.asset_address;
      TextView assetAddress = rootView.findViewById(id);
      if (assetAddress == null) {
        break missingId;
      }

      id = R.id.asset_icon;
      BadgeCircleImageView assetIcon = rootView.findViewById(id);
      if (assetIcon == null) {
        break missingId;
      }

      id = R.id.asset_name;
      TextView assetName = rootView.findViewById(id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.biometric_layout;
      // A view with this id but another class throws ClassCastException at this assignment, rather
      // than being reported as missing.
      BiometricLayout biometricLayout = rootView.findViewById(id);
      if (biometricLayout == null) {
        break missingId;
      }

      id = R.id.keyboard;
      Keyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_view;
      RoundTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast requires the top-level view to be a ScrollableBottomSheetLayout or a
      // subclass. Otherwise ClassCastException follows the successful lookups.
      return new FragmentPinBottomSheetAddressBinding((ScrollableBottomSheetLayout) rootView,
          assetAddress, assetIcon, assetName, biometricLayout, keyboard, title, titleView);
    }
    // id identifies the failed lookup, because each step assigns it before searching and breaks
    // right after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
