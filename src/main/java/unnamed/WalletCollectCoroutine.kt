/*
 * Suspends while collecting, passing each view model update to stateCollector in emission order.
 */
package unnamed

import one.mixin.android.ui.wallet.WalletFragment

private suspend fun WalletCollectCoroutine(walletFragment: WalletFragment) {
    walletFragment.viewModel.updates.collect { update ->
        walletFragment.stateCollector(update)
    }
}
