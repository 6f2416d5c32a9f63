/*
 * Back-press handler for WalletSecurityActivity: if the fragment in security_container is a
 * progress, fetching, importing or loading step and the mode is a login or register mnemonic
 * import, it logs and swallows the press; otherwise it finishes the activity.
 */
package one.mixin.android.ui.wallet;

import androidx.fragment.app.Fragment;

import one.mixin.android.R;

import unnamed.BaseAction;
import unnamed.Logger4;

public final class WalletSecurityBackPressCallback extends BaseAction {
    public final WalletSecurityActivity this$0;

    public WalletSecurityBackPressCallback(WalletSecurityActivity walletSecurityActivity) {
        super(true);
        this.this$0 = walletSecurityActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        WalletSecurityActivity.Mode mode;

        int flags = WalletSecurityActivity.flags;
        mode = this.this$0.getMode();
        Fragment fragment = this.this$0.getSupportFragmentManager().findFragmentById(R.id.security_container);
        // A null fragment, as when the container is empty, fails every instanceof check, so back
        // then finishes the activity.
        boolean backLocked = (fragment instanceof SecurityProgressFragment) || (fragment instanceof SecurityFetchingFragment) || (fragment instanceof SecurityImportingFragment) || (fragment instanceof SecurityLoadingFragment);
        // While one of these steps is shown, back is ignored during login/register mnemonic import
        if (backLocked) {
            switch (mode) {
                case LOGIN_IMPORT_MNEMONIC:
                case REGISTER_IMPORT_MNEMONIC:
                    Logger4.treeRoot.info("LoginFlow wallet_security_back_ignored mode=" + this.this$0.getMode());
                    return;
                default:
                    break;
            }
        }
        // Every other case, including those four steps in other modes, closes the whole activity
        // rather than popping a fragment.
        this.this$0.finish();
    }
}
