/*
 * A Runnable on a WalletPage whose kind byte chooses whether i0(0) runs on field b or field p of
 * host.H1().
 */
package unnamed;

import one.mixin.android.ui.wallet.WalletPage;

public final class WalletRefreshTask implements Runnable {
    public final byte kind;
    public final WalletPage host;

    public WalletRefreshTask(WalletPage walletPage, byte b) {
        this.kind = b;
        this.host = walletPage;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                host.H1().b.i0(0);
                break;
            default:
                host.H1().p.i0(0);
                break;
        }
    }
}
