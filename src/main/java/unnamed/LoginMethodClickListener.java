/*
 * Handles clicks on a login-method screen with one listener class: the kind byte given at
 * construction picks what a click does. Kinds 0 and 1 hand off to the fragment and LoginRouter; 2
 * to 4 log the choice and add a mnemonic or mobile entry fragment over the host; any other kind
 * opens a confirmation bottom sheet wired back to the fragment.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.v;

import one.mixin.android.ui.landing.LoginMethodFragment;
import one.mixin.android.ui.landing.LoginMnemonicMode;
import one.mixin.android.ui.landing.MnemonicPhraseFragment;
import one.mixin.android.ui.landing.MobileFragment;

public final class LoginMethodClickListener implements View.OnClickListener {
    public final byte kind;
    public final LoginMethodFragment fragment;

    public LoginMethodClickListener(LoginMethodFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        LoginMethodFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                LoginMethodFragment.Companion companion = LoginMethodFragment.Companion;
                // Runs the S0(), n(), d() call chain on the fragment with no log line, unlike
                // kinds 2 to 4.
                fragment.S0().n().d();
                return;
            }
            case 1: {
                LoginMethodFragment.Companion companion = LoginMethodFragment.Companion;
                LoginRouter.open(2, fragment, "login_by");
                return;
            }
            case 2: {
                LoginMethodFragment.Companion companion = LoginMethodFragment.Companion;
                FlowLogger.shared.i("LoginFlow method_selected type=mnemonic_12_24");
                q host = this.fragment;
                v activity = host.E();
                // When E() returns null nothing is added and the click ends after the log line.
                if (activity != null) {
                    // Both mnemonic kinds use the same tag, so they differ only in the
                    // LoginMnemonicMode passed.
                    ContextUtil.addFragment(activity, host, MnemonicPhraseFragment.Companion.newInstanceWithDefaults(MnemonicPhraseFragment.Companion, LoginMnemonicMode.TWELVE_OR_TWENTY_FOUR, 2), "MnemonicPhraseFragment", 0, null, 24);
                    return;
                }
                return;
            }
            case 3: {
                LoginMethodFragment.Companion companion = LoginMethodFragment.Companion;
                FlowLogger.shared.i("LoginFlow method_selected type=mobile");
                q host = this.fragment;
                v activity = host.E();
                if (activity != null) {
                    ContextUtil.addFragment(activity, host, MobileFragment.Companion.newInstanceWithDefaults(MobileFragment.Companion, null, 0, null, null, 29), "MobileFragment", 0, null, 24);
                    return;
                }
                return;
            }
            case 4: {
                LoginMethodFragment.Companion companion = LoginMethodFragment.Companion;
                FlowLogger.shared.i("LoginFlow method_selected type=mnemonic_13_25");
                q host = this.fragment;
                v activity = host.E();
                if (activity != null) {
                    ContextUtil.addFragment(activity, host, MnemonicPhraseFragment.Companion.newInstanceWithDefaults(MnemonicPhraseFragment.Companion, LoginMnemonicMode.THIRTEEN_OR_TWENTY_FIVE, 2), "MnemonicPhraseFragment", 0, null, 24);
                    return;
                }
                return;
            }
            // Reached for any kind outside 0 to 4; the analytics event is sent before the sheet is
            // built.
            default: {
                LoginMethodFragment.Companion companion = LoginMethodFragment.Companion;
                AnalyticsTracker.track("login_start");
                CreateAccountConfirmBottomSheetDialogFragment sheet = new CreateAccountConfirmBottomSheetDialogFragment();
                // Each of the four callbacks is a LandingAction on the same fragment with its own
                // tag: 1, 2, 3, and 0 for close.
                sheet.primaryCallback = new LandingAction(fragment, (byte) 1);
                sheet.secondaryCallback = new LandingAction(fragment, (byte) 2);
                sheet.extraCallback = new LandingAction(fragment, (byte) 3);
                sheet.closeCallback = new LandingAction(fragment, (byte) 0);
                // The sheet is shown only after every callback is set, using fragment.N() and the
                // class name as tag.
                sheet.x1(fragment.N(), "CreateAccountConfirmBottomSheetDialogFragment");
                return;
            }
        }
    }
}
