/*
 * Loads the wallet by id and resolves its import info from category and type. It then reads a
 * token's balance off the main thread and refreshes the wallet view.
 */
package unnamed

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment
import one.mixin.android.ui.wallet.home.WalletHomeImportKeyKind
import one.mixin.android.vo.safe.TokenItem

suspend fun WalletHomeAllTokensFragment.loadWalletTokens() {
    wallet = web3ViewModel.walletDao.findWalletById(walletId)
    walletImportInfo = wallet?.let { resolveWalletImportInfo(it.category, it.type) }
    // An address is looked up only for private-key imports; the first address's destination is
    // used, or null when there is none.
    privateKeyAddress = if (walletImportInfo?.kind == WalletHomeImportKeyKind.PRIVATE_KEY) {
        walletViewModel.addressDao.getAddressesByWalletId(walletId).firstOrNull()?.destination
    } else {
        null
    }
    val viewModel = walletViewModel
    val token: TokenItem? = withContext(Dispatchers.IO) { viewModel.findTokenItem("c6d0c728-2624-429b-8e0d-d9d19b6592fa") }
    // Only a positive balance is kept
    assetBalance = token?.balance?.toBigDecimalOrNull()?.takeIf { it > BigDecimal.ZERO }
    // Runs only after all fields above are set, so the view sees a consistent state; an
    // unparseable balance leaves assetBalance null.
    updateWalletView()
}
