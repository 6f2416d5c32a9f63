/*
 * Polls while the fragment is added. Each pass refreshes the wallet and then the pending items,
 * both on the IO dispatcher, and then waits three seconds.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import one.mixin.android.ui.home.web3.trade.TradeFragment

private suspend fun TradeFragment.tradeRefreshCoroutine() {
    while (isAdded) {
        val viewModel = tradeViewModel()
        // Uses the account's default wallet id when no current one is set.
        val walletId = currentWalletId() ?: AccountHolder.defaultWalletId()
        withContext(Dispatchers.IO) {
            viewModel.refreshWallet(walletId)
        }
        val refreshedViewModel = tradeViewModel()
        withContext(Dispatchers.IO) {
            refreshedViewModel.refreshPending()
        }
        delay(3000)
    }
}
