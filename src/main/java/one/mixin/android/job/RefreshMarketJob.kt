package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.MixinResponseException
import unnamed.TimeUtil

/**
 * Fetches the market of [assetId]'s coin through the route service and stores it (`markets`) with
 * the coin's assets (`market_coins`), so the asset's market is found by asset id. The token page
 * queues it when it has no stored market for its token (LoadMarketAndNavigate).
 */
class RefreshMarketJob(private val assetId: String) :
    BaseJob(Params(PRIORITY_UI_HIGH).requireNetwork().groupBy(GROUP).singleInstanceBy(GROUP + assetId)) {
    override fun onRun() {
        runBlocking { refresh() }
    }

    private suspend fun refresh() {
        val response = routeService.market(assetId)
        response.error?.let { throw MixinResponseException(it.code, it.description) }
        val market = response.data ?: return
        marketDao.upsertList(listOf(market))
        marketCoinDao.insertCoins(market.coinId, market.assetIds ?: listOf(assetId), TimeUtil.now())
    }

    companion object {
        const val GROUP = "RefreshMarketJob"
        const val PRIORITY_UI_HIGH = 20
    }
}
