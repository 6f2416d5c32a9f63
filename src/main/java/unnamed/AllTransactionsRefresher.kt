/*
 * Refreshes each distinct asset among the given items once, then refreshes the whole item list
 * through the fragment's view model.
 */
package unnamed

import one.mixin.android.ui.wallet.AllTransactionsFragment

class AllTransactionsRefresher(
    private val ids: List<AssetItem>,
    private val owner: AllTransactionsFragment,
) {
    suspend fun run() {
        ids.map { received -> received.assetId }
            .distinct().forEach { assetId -> owner.viewModel.refreshAsset(assetId) }
        owner.viewModel.refreshItems(ids)
    }
}
