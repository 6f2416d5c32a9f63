/*
 * Refreshes each distinct asset id among the filtered tokens in turn, then asks the wallet view
 * model to refresh the whole list.
 */
package unnamed

import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment

class RefreshAllTokensCoroutine(
    private val filteredTokens: List<AssetItem>,
    private val homeFragment: WalletHomeAllTokensFragment,
) {
    suspend fun run() {
        // toSet drops duplicate ids, so each asset is refreshed once.
        filteredTokens.map { it.assetId() }.toSet().forEach {
            homeFragment.walletViewModel.refreshAsset(it)
        }
        homeFragment.walletViewModel.refreshAll(filteredTokens)
    }
}
