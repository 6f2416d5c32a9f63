/*
 * Handles clicks for several controls of a ChatViewModel through one listener class, where the
 * byte action given at construction picks the branch run in onClick. Branches 0, 1 and the default
 * hide view e of H1() (8 is View.GONE); branch 0 first calls SettingNavigator.e, and the default
 * first stores the current time under pref_notify_enable_biometric. Branches 2 and 4 run the
 * pending callback v1 and then clear it. Branch 3 builds a PinState from the item J1() returns and
 * opens a PIN keyboard dialog whose input goes to an ActionHandler bound to the same
 * ChatViewModel.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import kotlin.collections.CollectionsKt;

import one.mixin.android.ui.common.biometric.AssetBiometricItem;
import one.mixin.android.ui.common.biometric.ModeBiometricItem;
import one.mixin.android.ui.common.biometric.NamedBiometricItem;
import one.mixin.android.ui.common.biometric.SimpleBiometricItem;
import one.mixin.android.ui.common.biometric.UserBiometricItem;
import one.mixin.android.ui.common.biometric.UserGroupBiometricItem;
import one.mixin.android.ui.common.biometric.UserListBiometricItem;
import one.mixin.android.ui.setting.SettingActivity;
import one.mixin.android.vo.User;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 to 4 falls into the default branch of onClick.
     */
    public final byte action;
    public final ChatViewModel fragment;

    public ActionClickListener(ChatViewModel fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        ChatViewModel chatViewModel = this.fragment;
        switch (action) {
            case 0:
                int i = SettingActivity.Z;
                SettingNavigator.e(chatViewModel.U0());
                chatViewModel.H1().e.setVisibility(8);
                return;
            case 1:
                chatViewModel.H1().e.setVisibility(8);
                return;
            case 2:
                // v1 is read into a local, invoked with b1 only when present, then set to null, so
                // a later click finds no callback unless v1 is set again; D1 runs either way.
                ChatViewModel.Callback callback = chatViewModel.v1;
                if (callback != null) {
                    callback.a(chatViewModel.b1);
                }
                chatViewModel.v1 = null;
                chatViewModel.D1();
                return;
            case 3:
                // g of K1() is cleared first, before the PinState is chosen from the runtime type
                // of the J1() item.
                chatViewModel.K1().g = null;
                AssetBiometricItem assetBiometricItem = chatViewModel.J1();
                PinState pinState;
                if (assetBiometricItem instanceof UserGroupBiometricItem) {
                    UserGroupBiometricItem item = (UserGroupBiometricItem) assetBiometricItem;
                    List list = item.Y;
                    // A group of exactly one user is shown like a single user, with f() and h() of
                    // that user formatted into the two text resources; empty or larger groups get
                    // a fixed title and z1 as subtitle, with "" when z1 is null.
                    if (list.size() == 1) {
                        User user = (User) CollectionsKt.first(list);
                        pinState = new PinState(chatViewModel.Q(2132020042, user.f()), chatViewModel.Q(2132018781, user.h()), chatViewModel.I1());
                    } else {
                        pinState = new PinState(chatViewModel.P(2132017739), item.z1 != null ? item.z1 : "", chatViewModel.I1());
                    }
                } else if (assetBiometricItem instanceof UserListBiometricItem) {
                    UserListBiometricItem item2 = (UserListBiometricItem) assetBiometricItem;
                    // CollectionsKt.first throws NoSuchElementException when A1 is empty, so this
                    // branch needs at least one user.
                    User user2 = (User) CollectionsKt.first(item2.A1);
                    pinState = new PinState(chatViewModel.Q(2132020042, user2.f()), chatViewModel.Q(2132018781, user2.h()), chatViewModel.I1());
                } else if (assetBiometricItem instanceof NamedBiometricItem) {
                    NamedBiometricItem item3 = (NamedBiometricItem) assetBiometricItem;
                    pinState = new PinState(chatViewModel.Q(2132020042, item3.Y), "", chatViewModel.I1());
                } else if (assetBiometricItem instanceof ModeBiometricItem) {
                    ModeBiometricItem item4 = (ModeBiometricItem) assetBiometricItem;
                    // z1 equal to 1 selects the first string resource, and any other value selects
                    // the second.
                    pinState = new PinState(chatViewModel.P(item4.z1 == 1 ? 2132017191 : 2132017456), "", chatViewModel.I1());
                } else if (assetBiometricItem instanceof SimpleBiometricItem) {
                    pinState = new PinState(chatViewModel.P(2132017739), "", chatViewModel.I1());
                } else {
                    // An item that matched none of the earlier checks must be a UserBiometricItem,
                    // or this cast throws ClassCastException; its subtitle comes from
                    // TextFormatter.i applied to NumericUtils.c(item5).
                    UserBiometricItem item5 = (UserBiometricItem) assetBiometricItem;
                    pinState = new PinState(chatViewModel.Q(2132020257, item5.Y.f()), TextFormatter.i(0, NumericUtils.c(item5), 7), chatViewModel.I1());
                }
                KeyboardDialogFragment keyboardDialogFragment = new KeyboardDialogFragment();
                Bundle bundle = new Bundle();
                // The dialog gets its PinState under args_biometric_info and args_from set to 1;
                // the bundle goes to X0 before w1 shows the dialog under the tag
                // PinInputBottomSheetDialogFragment.
                bundle.putParcelable("args_biometric_info", pinState);
                bundle.putInt("args_from", 1);
                keyboardDialogFragment.X0(bundle);
                keyboardDialogFragment.onInputChanged = new ActionHandler(chatViewModel, (byte) 1);
                keyboardDialogFragment.w1(chatViewModel.N(), "PinInputBottomSheetDialogFragment");
                return;
            case 4:
                // Same steps as branch 2: run v1 with b1 if present, clear it, then call D1.
                ChatViewModel.Callback callback2 = chatViewModel.v1;
                if (callback2 != null) {
                    callback2.a(chatViewModel.b1);
                }
                chatViewModel.v1 = null;
                chatViewModel.D1();
                return;
            default:
                // Stores the click time in milliseconds, written with apply() so the write happens
                // asynchronously, before the view is hidden.
                SharedPreferences preferences = PreferenceStore.getPreferences(chatViewModel.U0());
                preferences.edit().putLong("pref_notify_enable_biometric", System.currentTimeMillis()).apply();
                chatViewModel.H1().e.setVisibility(8);
                return;
        }
    }
}
