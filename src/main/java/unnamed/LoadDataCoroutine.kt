/*
 * Runs an asset fetch through combine, giving snapshot, asset-source and balance-source fetches as
 * its success, failure and error branches.
 */
package unnamed

suspend fun loadData(
    repository: Repository,
    assetKey: String,
    assetId: String,
    walletId: String,
): Any? =
    combine(
        { fetchAsset(repository, assetKey, assetId, walletId) },
        onSuccess = { fetchSnapshots(repository) },
        onFailure = { fetchAssetSource(repository, walletId) },
        onError = { fetchBalanceSource(repository, walletId) },
    )
