/*
 * Fetches memo data for the wallet, then, under the host's mutex, signs and refreshes only if
 * stamp still equals the host's refresh stamp, and repeats that check before updating the UI on
 * the main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import one.mixin.android.ui.wallet.WalletSetupHost

suspend fun refreshLocked(walletFragment: WalletSetupHost, wallet: WalletSignerTarget, stamp: Long) {
    val memos: List<MemoPossibilityResponse> = walletFragment.remoteSource().api.fetchMemos(wallet.walletId)
    walletFragment.refreshMutex.withLock {
        if (stamp == walletFragment.refreshStamp.get()) {
            EthSigner.signer.sign(wallet.walletId, wallet.category) { private -> refresh(private, wallet, memos) }
        }
    }
    if (stamp == walletFragment.refreshStamp.get()) {
        withContext(Dispatchers.Main) {
            refreshWalletUi(walletFragment)
        }
    }
}
