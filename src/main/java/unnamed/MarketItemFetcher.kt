/*
 * Returns the stored market item for the input's coin id, or builds one from the market when none
 * is stored.
 */
package unnamed

import one.mixin.android.vo.market.MarketItem
import unnamed.ChatRepository as BalanceRepository

class MarketItemFetcher(
    private val repository: BalanceRepository
) {
    suspend fun fetch(input: Market): MarketItem = input.run { repository.marketDao.findMarketItem(coinId) ?: MarketItem.fromMarket(input) }
}
