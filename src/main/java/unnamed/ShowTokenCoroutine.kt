/*
 * Marks the wallet home for refresh, then passes the token's asset id and true to
 * updateAssetHidden on the wallet view model.
 */
package unnamed

import one.mixin.android.ui.wallet.HiddenAssetsFragment
import one.mixin.android.vo.safe.TokenItem

class ShowTokenCoroutine(
    private val fragment: HiddenAssetsFragment,
    private val item: TokenItem
) {
    suspend fun run() {
        markRefresh("main", "wallet_home", true)
        fragment.walletViewModel.updateAssetHidden(item.assetId, true)
    }
}
