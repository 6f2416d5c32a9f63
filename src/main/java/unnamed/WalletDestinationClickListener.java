package unnamed;

import android.view.View;

import one.mixin.android.ui.wallet.WalletActivity;
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment;

public final class WalletDestinationClickListener implements View.OnClickListener {
    public final byte actionId;
    public final WalletHomeAllTokensFragment fragment;
    public final MenuBottomSheet dialog;

    public WalletDestinationClickListener(WalletHomeAllTokensFragment walletHomeAllTokensFragment, MenuBottomSheet menuBottomSheet, byte b) {
        this.actionId = b;
        this.fragment = walletHomeAllTokensFragment;
        this.dialog = menuBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                WalletActivity.Companion.show(this.fragment.S0(), WalletActivity.Destination.Hidden.INSTANCE, false);
                this.dialog.dismiss();
                return;
            case 1:
                WalletActivity.Companion.show(this.fragment.S0(), WalletActivity.Destination.AllTransactions.INSTANCE, false);
                this.dialog.dismiss();
                return;
            case 2:
                WalletHomeAllTokensFragment hiddenFragment = this.fragment;
                WalletActivity.Companion.show(hiddenFragment.S0(), new WalletActivity.Destination.Web3Hidden(hiddenFragment.k1()), false);
                this.dialog.dismiss();
                return;
            default:
                WalletHomeAllTokensFragment transactionsFragment = this.fragment;
                WalletActivity.Companion.show(transactionsFragment.S0(), new WalletActivity.Destination.AllWeb3Transactions(transactionsFragment.k1()), false);
                this.dialog.dismiss();
                return;
        }
    }
}
