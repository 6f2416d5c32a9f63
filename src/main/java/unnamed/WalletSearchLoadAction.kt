/*
 * Runs one local search pass for the wallet search fragment. It shows progress, loads rows for
 * keyword on the IO dispatcher and submits them to the adapter, then falls back to searchRemote
 * when nothing matches.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.ui.wallet.WalletSearchWeb3Fragment

class WalletSearchLoadAction(
    private val fragment: WalletSearchWeb3Fragment,
    private val keyword: String
) {
    suspend operator fun invoke() {
        // Returns before touching binding once the view is gone.
        if (fragment.isViewDestroyed()) {
            return
        }

        fragment.binding().progress.visibility = View.VISIBLE
        fragment.localResultEmpty = false

        val term = fragment.currentQuery()
        // An empty query hides progress and shows the third animator child without loading
        // anything.
        if (term.isNullOrEmpty()) {
            fragment.binding().viewAnimator.displayedChild = 2
            fragment.binding().progress.visibility = View.GONE
            return
        }

        val rows = withContext(Dispatchers.IO) {
            loadWalletResults(fragment, keyword)
        }

        fragment.searchAdapter().submitList(rows)
        if (rows.isEmpty()) {
            fragment.localResultEmpty = true
            fragment.searchRemote(keyword)
        } else {
            fragment.binding().viewAnimator.displayedChild = 1
        }
    }
}
