/*
 * Combines the trending-category market flow with the DAO's markets-with-volume flow into pairs,
 * emitting only once both have emitted, and suspends while a MarketsFlowCollector consumes them.
 */
package unnamed

import kotlinx.coroutines.flow.combine

import one.mixin.android.vo.market.MarketCategory

class TrendingMarketsCollector(
    private val viewModel: BalanceRepository,
) {

    suspend fun collect() {
        combine(
            viewModel.marketRepository.getMarketsByCategory(MarketCategory.TRENDING),
            viewModel.marketStore.marketDao.observeMarketsWithVolume(),
        ) { markets, marketsWithVolumes ->
            Pair(markets, marketsWithVolumes)
        }.collect(MarketsFlowCollector(12, viewModel))
    }
}
