/*
 * Suspends to refresh one asset by id through the query's repository, returning that call's
 * result.
 */
package unnamed

suspend fun lookupAlert(
    query: AlertQueryOptions,
    assetId: String
) = query.repository.refreshAsset(assetId)
