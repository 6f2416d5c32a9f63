/*
 * Loads the assets and sets each one's fetched balance in turn, one fetch at a time. It then
 * publishes the list sorted by AssetComparator(0).
 */
package unnamed

import one.mixin.android.db.web3.vo.Web3Asset

suspend fun loadAssetBalances(source: WalletInfoViewModel) {
    val assets = source.callbacks.loadAssets()
    val updated = ArrayList<Web3Asset>(re3.q(assets, 10))
    for (asset in assets) {
        val balance = source.fetchBalance(asset.assetId())
        asset.updateBalance(balance)
        updated.add(asset)
    }
    source.assets.value = updated.sortedWith(AssetComparator(0))
}
