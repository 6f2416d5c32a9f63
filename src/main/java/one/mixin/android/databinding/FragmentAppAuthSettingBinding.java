/*
 * Binds the fragment_app_auth_setting tree to typed fields: biometricLl, lockSwitch and
 * lockSwitchLl, the radio group minGroup with instantlyRb, min1Rb and min5Rb, and the title view.
 * bind is the only entry point. It looks each view up in a fixed order and builds the binding only
 * when all eight are found, so a caller never receives a partly filled binding.
 */
package one.mixin.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import one.mixin.android.R;
import one.mixin.android.widget.TitleView;

/**
 * Holds the views of the fragment_app_auth_setting layout that AppAuthSettingFragment looks up.
 */
public final class FragmentAppAuthSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout biometricLl;

  @NonNull
  public final RadioButton instantlyRb;

  @NonNull
  public final SwitchCompat lockSwitch;

  @NonNull
  public final LinearLayout lockSwitchLl;

  @NonNull
  public final RadioButton min1Rb;

  @NonNull
  public final RadioButton min5Rb;

  @NonNull
  public final RadioGroup minGroup;

  @NonNull
  public final TitleView titleView;

  private FragmentAppAuthSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout biometricLl,
      @NonNull RadioButton instantlyRb, @NonNull SwitchCompat lockSwitch, @NonNull LinearLayout lockSwitchLl,
      @NonNull RadioButton min1Rb, @NonNull RadioButton min5Rb, @NonNull RadioGroup minGroup,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.biometricLl = biometricLl;
    this.instantlyRb = instantlyRb;
    this.lockSwitch = lockSwitch;
    this.lockSwitchLl = lockSwitchLl;
    this.min1Rb = min1Rb;
    this.min5Rb = min5Rb;
    this.minGroup = minGroup;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * As an example, if lock_switch is missing, id was set to R.id.lock_switch just before the
   * failed lookup. The nested ifs then fall through to the end and the exception names
   * lock_switch, and the views after it are never looked up.
   */
  @NonNull
  public static FragmentAppAuthSettingBinding bind(@NonNull View rootView) {
    int id = R.id.biometric_ll;
    // findChildViewById searches the root's children and their subtrees, so the root's own id
    // never matches. The generic call takes its cast from the variable's type, so a view of
    // another class under the same id throws ClassCastException.
    LinearLayout biometricLl = ViewBindings.findChildViewById(rootView, id);
    if (biometricLl != null) {
      id = R.id.instantly_rb;
      RadioButton instantlyRb = ViewBindings.findChildViewById(rootView, id);
      if (instantlyRb != null) {
        id = R.id.lock_switch;
        SwitchCompat lockSwitch = ViewBindings.findChildViewById(rootView, id);
        if (lockSwitch != null) {
          id = R.id.lock_switch_ll;
          LinearLayout lockSwitchLl = ViewBindings.findChildViewById(rootView, id);
          if (lockSwitchLl != null) {
            id = R.id.min_1_rb;
            RadioButton min1Rb = ViewBindings.findChildViewById(rootView, id);
            if (min1Rb != null) {
              id = R.id.min_5_rb;
              RadioButton min5Rb = ViewBindings.findChildViewById(rootView, id);
              if (min5Rb != null) {
                id = R.id.min_group;
                RadioGroup minGroup = ViewBindings.findChildViewById(rootView, id);
                if (minGroup != null) {
                  id = R.id.title_view;
                  TitleView titleView = ViewBindings.findChildViewById(rootView, id);
                  if (titleView != null) {
                    // The cast (LinearLayout) rootView assumes the layout's root is a
                    // LinearLayout. Any other root throws ClassCastException here, after all eight
                    // children were already found.
                    return new FragmentAppAuthSettingBinding((LinearLayout) rootView, biometricLl,
                        instantlyRb, lockSwitch, lockSwitchLl, min1Rb, min5Rb, minGroup, titleView);
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
