package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.ui.address.TransferDestinationInputFragment;
import one.mixin.android.ui.wallet.WalletActivity;
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment;

/**
 * A web3 wallet's token pick on the wallet home page: the sheet closes; mode 0 (send) opens the send
 * page for the token ("args_web3_token") in the page's place, back returning to it; mode 1
 * (receive) opens the token's page in WalletActivity (this build has no web3 receive page).
 */
public final class AllTokensSheetCallback implements Function1 {
    public final WalletHomeAllTokensFragment fragment;
    public final Web3TokenListBottomSheetDialogFragment sheet;
    public final byte mode;

    public AllTokensSheetCallback(WalletHomeAllTokensFragment walletHomeAllTokensFragment, Web3TokenListBottomSheetDialogFragment sheet, byte mode) {
        this.fragment = walletHomeAllTokensFragment;
        this.sheet = sheet;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Web3TokenItem token = (Web3TokenItem) obj;
        this.sheet.dismiss();
        WalletHomeAllTokensFragment fragment = this.fragment;
        if (this.mode == 0) {
            TransferDestinationInputFragment page = new TransferDestinationInputFragment();
            Bundle args = new Bundle();
            args.putParcelable(TransferDestinationInputFragment.ARGS_WEB3_TOKEN, token);
            page.setArguments(args);
            fragment.showSendPage(page);
        } else {
            WalletActivity.Companion.show(fragment.requireActivity(), token, null, WalletActivity.Destination.Web3Transactions.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
