/*
 * Pairs a wallet host with a search fragment binding, stored in two final fields set once by the
 * constructor.
 */
package unnamed;

import one.mixin.android.ui.wallet.WalletHost;

public final class WalletPair2 {
    public final WalletHost host;
    public final SearchFragmentBinding repository;

    public WalletPair2(WalletHost walletHost, SearchFragmentBinding searchFragmentBinding) {
        this.host = walletHost;
        this.repository = searchFragmentBinding;
    }
}
