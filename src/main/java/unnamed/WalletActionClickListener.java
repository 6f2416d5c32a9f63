/*
 * Click listener that uses its action byte to start one of three flows for a wallet item, and
 * every flow dismisses the bottom sheet dialog afterwards. Action 0 opens chain selection for an
 * owned wallet, and action 1 opens the security screen in mnemonic-viewing mode. Any other value
 * opens a verification sheet whose success callback acts on the host.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import one.mixin.android.ui.wallet.WalletSecurityActivity;
import one.mixin.android.ui.wallet.WalletSetupHost;

public final class WalletActionClickListener implements View.OnClickListener {
    public final byte action;
    public final WalletSetupHost host;
    public final WalletItem item;
    public final BottomSheetDialog dialog;
    /**
     * Always builds action 0. Note that item comes first here, while the other constructor takes
     * host first.
     */
    public WalletActionClickListener(WalletItem item, WalletSetupHost host, BottomSheetDialog dialog) {
        this.action = 0;
        this.item = item;
        this.host = host;
        this.dialog = dialog;
    }

    public WalletActionClickListener(WalletSetupHost host, WalletItem item, BottomSheetDialog dialog, byte b) {
        this.action = b;
        this.host = host;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        BottomSheetDialog dialog = this.dialog;
        WalletItem item = this.item;
        WalletSetupHost host = this.host;
        switch (action) {
            case 0:
                // Action 0 assumes an owned wallet item: any other item type throws
                // ClassCastException, and a null walletId throws NullPointerException.
                String walletId = ((WalletItem.Owned) item).walletId;
                walletId.getClass();
                ChainSelectionBottomSheetDialogFragment chainSheet = new ChainSelectionBottomSheetDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("wallet_id", walletId);
                chainSheet.applyArguments(bundle);
                // Selecting a chain runs a CoroutineEffectAction bound to this sheet and the item.
                chainSheet.onChainSelected = new CoroutineEffectAction(chainSheet, item, (byte) 25);
                chainSheet.showSheet(host.sheetManager(), "ChainSelectionBottomSheetDialogFragment");
                dialog.dismiss();
                break;
            case 1:
                int i = WalletSecurityActivity.stable;
                // Only owned items pass a wallet id; for any other item the security screen gets
                // null.
                WalletSecurityActivity.Companion.show(host.hostContext(), WalletSecurityActivity.Mode.VIEW_MNEMONIC, null, item instanceof WalletItem.Owned ? ((WalletItem.Owned) item).walletId : null, null, 20);
                dialog.dismiss();
                break;
            default:
                // The subtitle depends on whether the item is owned, while the title stays the
                // same.
                String titleText = host.resolveString(2132018851);
                String subtitleText = host.resolveString(item instanceof WalletItem.Owned ? 2132018850 : 2132018852);
                VerifyBottomSheetDialogFragment verifyBottomSheetDialogFragment = new VerifyBottomSheetDialogFragment();
                Bundle bundle2 = new Bundle();
                // Null strings are left out of the bundle rather than stored as null values.
                if (titleText != null) {
                    bundle2.putString("args_title", titleText);
                }
                if (subtitleText != null) {
                    bundle2.putString("args_subtitle", subtitleText);
                }
                bundle2.putBoolean("args_disable_biometric", true);
                bundle2.putBoolean("args_is_hint_red", true);
                verifyBottomSheetDialogFragment.applyArguments(bundle2);
                // The sheet closes itself after verification and then runs WalletHostAction on the
                // host. It is shown with showSheetNow, unlike the chain sheet, which uses
                // showSheet.
                verifyBottomSheetDialogFragment.autoDismiss = true;
                verifyBottomSheetDialogFragment.onVerified = new WalletHostAction(host, (byte) 4);
                verifyBottomSheetDialogFragment.showSheetNow(host.sheetManager(), "VerifyBottomSheetDialogFragment");
                dialog.dismiss();
                break;
        }
    }
}
