/*
 * A click handler for a bottom-sheet menu: actionId picks a WalletActivity destination, opens it
 * from the fragment's activity, then dismisses the dialog. Ids 0 and 1 open the fixed Hidden and
 * AllTransactions destinations; 2 opens Web3Hidden and any other id AllWeb3Transactions, both
 * built with the fragment's wallet id.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import one.mixin.android.ui.wallet.WalletActivity;
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment;

public final class WalletDestinationClickListener implements View.OnClickListener {
    public final byte actionId;
    public final WalletHomeAllTokensFragment fragment;
    public final BottomSheetDialog dialog;

    public WalletDestinationClickListener(WalletHomeAllTokensFragment walletHomeAllTokensFragment, BottomSheetDialog menuBottomSheet, byte b) {
        this.actionId = b;
        this.fragment = walletHomeAllTokensFragment;
        this.dialog = menuBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // and then the dialog is not dismissed.
                WalletActivity.Companion.show(this.fragment.requireActivity(), WalletActivity.Destination.Hidden.INSTANCE, false);
                this.dialog.dismiss();
                return;
            case 1:
                WalletActivity.Companion.show(this.fragment.requireActivity(), WalletActivity.Destination.AllTransactions.INSTANCE, false);
                this.dialog.dismiss();
                return;
            case 2:
                WalletHomeAllTokensFragment hiddenFragment = this.fragment;
                // The wallet id is read at click time, not when the listener is built.
                WalletActivity.Companion.show(hiddenFragment.requireActivity(), new WalletActivity.Destination.Web3Hidden(hiddenFragment.getWalletId()), false);
                this.dialog.dismiss();
                return;
            default:
                WalletHomeAllTokensFragment transactionsFragment = this.fragment;
                WalletActivity.Companion.show(transactionsFragment.requireActivity(), new WalletActivity.Destination.AllWeb3Transactions(transactionsFragment.getWalletId()), false);
                this.dialog.dismiss();
                return;
        }
    }
}
