/*
 * Holder pairing a wallet entry with a SearchFragmentBinding, both fixed at construction in public
 * final fields.
 */
package unnamed;

public final class WalletPair {

    public final one.mixin.android.ui.wallet.WalletEntry wallet;
    public final SearchFragmentBinding asset;

    public WalletPair(one.mixin.android.ui.wallet.WalletEntry walletEntry, SearchFragmentBinding searchFragmentBinding) {
        this.wallet = walletEntry;
        this.asset = searchFragmentBinding;
    }
}
