/*
 * Fetches from the store's local store the asset whose id is `keySource`'s `chainId`.
 */
package unnamed

class SuspendFetchFunction(val store: WalletRepository, val keySource: Asset) {
    suspend operator fun invoke(): Any? {
        val assetId = keySource.chainId
        return store.localStore.fetchAsset(assetId)
    }
}
