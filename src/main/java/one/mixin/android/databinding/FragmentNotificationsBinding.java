package one.mixin.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.widget.TitleView;
import unnamed.FragmentNotificationsBinder;

/**
 * Holds the views of the notifications settings layout (layout 0x7f0d00bc) that NotificationsFragment
 * and the transfer switches' refresh (transferSwitchCoroutine) use. The lookup is the tree's own
 * binder, FragmentNotificationsBinder, which builds this binding in its constructor's order.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @NonNull
  public final SwitchCompat duplicateTransferSwitch;

  @NonNull
  public final TextView btcDescTv;

  @NonNull
  public final RelativeLayout btcLayout;

  @NonNull
  public final TextView btcValueTv;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final SwitchCompat strangerTransferSwitch;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView usdDescTv;

  @NonNull
  public final RelativeLayout usdLayout;

  @NonNull
  public final TextView usdValueTv;

  public FragmentNotificationsBinding(@NonNull SwitchCompat duplicateTransferSwitch,
      @NonNull TextView btcDescTv, @NonNull RelativeLayout btcLayout, @NonNull TextView btcValueTv,
      @NonNull RelativeLayout previewLayout, @NonNull SwitchCompat strangerTransferSwitch,
      @NonNull RelativeLayout settingsLayout, @NonNull TitleView titleView,
      @NonNull TextView usdDescTv, @NonNull RelativeLayout usdLayout, @NonNull TextView usdValueTv) {
    this.duplicateTransferSwitch = duplicateTransferSwitch;
    this.btcDescTv = btcDescTv;
    this.btcLayout = btcLayout;
    this.btcValueTv = btcValueTv;
    this.previewLayout = previewLayout;
    this.strangerTransferSwitch = strangerTransferSwitch;
    this.settingsLayout = settingsLayout;
    this.titleView = titleView;
    this.usdDescTv = usdDescTv;
    this.usdLayout = usdLayout;
    this.usdValueTv = usdValueTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    FragmentNotificationsBinding binding =
        (FragmentNotificationsBinding) FragmentNotificationsBinder.binder.invoke(rootView);
    // The binder checks that the root is a ScrollView but does not hand it on.
    binding.rootView = (ScrollView) rootView;
    return binding;
  }
}
