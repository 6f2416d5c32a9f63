/*
 * Combines local stores and remote APIs for wallet data. Some methods return the remote response
 * after caching a success. Others run requests through CombineFlows.handleResponse with callbacks
 * that write into ValueRef or FlagRef holders, which are read once it returns. resolveMarket
 * relies on resolveToken, which may store chain data before it re-reads the asset store.
 */
package unnamed

import android.text.format.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletRepository(
    val localStore: Repository2,
    val remoteApi: ResultHolder,
    val assetStore: AssetStore,
    val priceSource: PriceSource,
    val preferences: PreferenceStore,
    val logger: AddressApi,
    val snapshotApi: MediaCallback,
    val tokenApi: TokenApi,
    val eventSink: OrderDao
) {

    // Fetches a single asset remotely and stores the result when the request succeeds.
    suspend fun refreshAsset(assetId: String): ApiResponse<Order> {
        val remoteResult = remoteApi.fetchAsset(assetId)
        if (remoteResult.isSuccessful) {
            eventSink.upsertAll(remoteResult.data()!!)
        }

        return remoteResult
    }

    suspend fun syncSnapshot(id: String, opponentId: String, assetId: String): Pair<ExtraPayload?, Boolean> {
        // A missing trace, or one outside a six-hour window, gives (null, false) with nothing
        // reported.
        val existing = snapshotApi.findLatestTrace(id, null, null, opponentId, assetId) ?: return Pair(null, false)
        if (!isRecent(6 * DateUtils.HOUR_IN_MILLIS, existing.createdAt)) {
            return Pair(null, false)
        }

        if (!existing.content.isNullOrBlank()) {
            return Pair(existing, false)
        }

        // The fetch runs on the IO dispatcher, and any throwable is reported and gives (null,
        // true).
        val resp = try {
            withContext(Dispatchers.IO) {
                return@withContext FetchTraceCoroutine(this@WalletRepository, existing).fetch()
            }
        } catch (e: Throwable) {
            reportException(e)
            return Pair(null, true)
        }

        // On success the response payload is copied into the trace, which is then saved.
        if (resp.isSuccessful) {
            existing.let { traceResult ->
                val payload = (resp.data() as TraceData?)?.payload
                traceResult.payload = payload
            }
            snapshotApi.insertTraces(existing)

            return Pair(existing, false)
        }

        // A 404 returns quietly. A 403 also deletes the stored trace, and then, like any other
        // failing code, it is reported and yields (null, true).
        if (resp.code == 404) {
            return Pair(null, false)
        }
        if (resp.code == 403) {
            snapshotApi.deleteByTraceId(existing.traceId)
        }

        reportError(resp.code, resp.errorDescription, null)
        return Pair(null, true)
    }

    // Looks up the market locally and falls back to fetching the asset when it is missing or has no market id.
    suspend fun resolveMarket(assetId: String): ParcelPayload2? {
        val market = assetStore.findByKey(assetId)
        if (market == null || market.marketId.isBlank()) {
            val asset = resolveToken(assetId)
            // When the token's key differs from its id, the store's key is updated. A null update
            // result triggers a second lookup by key, whose name, icon, description and logo
            // overwrite the asset's fields and become null if that lookup fails.
            if (asset != null && asset.key != asset.id)  {
                val updatedRows = assetStore.updateKey(asset.key)
                if (updatedRows == null) {
                    val fetchedToken = resolveToken(asset.key)
                    asset.name = fetchedToken?.name
                    asset.iconUrl = fetchedToken?.iconUrl
                    asset.description = fetchedToken?.description
                    asset.logoUrl = fetchedToken?.logoUrl
                    return asset
                }
            }

            return asset
        }

        return market
    }

    suspend fun fetchBalance(assetId: String, address: String): Pair<Any?, Boolean> {
        val balanceDataResponse = ValueRef()
        // Both holders are filled by the callbacks and are read only after handleResponse returns.
        val fromLocal = FlagRef(0)
        CombineFlows.handleResponse(
            request = LoadAssetCoroutine(this, assetId),
            onSuccess = FetchBalanceCoroutine(this, balanceDataResponse, assetId, address),
            onFailure = Check404Continuation(fromLocal)
        )

        return Pair(balanceDataResponse.value, fromLocal.value)
    }

    suspend fun fetchChainAsset(assetId: String): Any? {
        val response = ValueRef()
        CombineFlows.handleResponse(request = LoadTokenCoroutine(this, assetId), onSuccess = SaveQuoteCoroutine(this, response, assetId))
        return response.value
    }

    suspend fun resolveToken(assetId: String): ParcelPayload2? {
        // The first request's result is cast to Asset, and a null result ends the lookup.
        val asset = CombineFlows.handleResponse(request = DeferredCallLambda(this, assetId), onSuccess = FetchTokenCoroutine(this)) as Asset? ?: return null
        // An unknown chain id triggers a second request with a store callback.
        if (tokenApi.findChainId(asset.chainId) == null) {
            CombineFlows.handleResponse(request = SuspendFetchFunction(this, asset), onSuccess = StoreTokenCoroutine(this))
        }

        // The returned value is re-read from the asset store by assetId rather than taken from the
        // fetched asset.
        return assetStore.findByKey(assetId)
    }
}
