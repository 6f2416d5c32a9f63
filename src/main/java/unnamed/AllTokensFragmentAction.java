package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.address.TransferDestinationInputFragment;
import one.mixin.android.ui.wallet.WalletActivity;
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment;
import one.mixin.android.vo.safe.TokenItem;

/**
 * The wallet home page's actions by mode. As a Function0 (modes 5, 6, 9) it is the owner producer of
 * the page's view-model lazies (WalletHomeAllTokensAction 2-4): the page itself. As the token picker
 * sheet's callback: mode 7 (send) opens the send page for the picked token (the recipient, then the
 * amount page) in the page's place, back returning to it; mode 8 (receive) opens the token's deposit
 * page in WalletActivity.
 */
public final class AllTokensFragmentAction implements Function0, Function1 {
    public final byte mode;
    public final WalletHomeAllTokensFragment fragment;

    public AllTokensFragmentAction(WalletHomeAllTokensFragment walletHomeAllTokensFragment, byte mode) {
        this.mode = mode;
        this.fragment = walletHomeAllTokensFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TokenItem token = (TokenItem) obj;
        WalletHomeAllTokensFragment fragment = this.fragment;
        if (this.mode == 7) {
            fragment.showSendPage(TransferDestinationInputFragment.Companion.newInstance(token));
        } else {
            WalletActivity.Companion.showToken(fragment.requireContext(), token, WalletActivity.Destination.Deposit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
