/*
 * Casts the response data to Market, stores that one market in positions, then caches one
 * AssetEntry per asset id, each stamped with the current time.
 */
package unnamed

suspend fun LoadItemsCoroutine(response: ApiResponse, api: AccountApi) {
    // A response whose data is not a Market throws ClassCastException here, before anything is
    // stored.
    val market = response.data as Market
    api.positions.setMarkets(arrayOf(market))
    api.cache.submit(
        market.assetIds?.map { AssetEntry(it, market.coinId, TimeUtil.now()) } ?: emptyList()
    )
}
