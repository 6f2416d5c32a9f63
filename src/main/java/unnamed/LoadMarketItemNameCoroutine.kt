/*
 * Looks up the market item for the search item's market id through the data source's repository
 * and stores its name in the holder; a null id or a missing item stores null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import one.mixin.android.vo.market.MarketItem

public class LoadMarketItemNameCoroutine(
    public val searchItem: SearchItem,
    public val dataSource: MarketDataSource,
    public val name: ValueHolder
) {
    public suspend fun invoke(scope: CoroutineScope) {
        val marketId = searchItem.marketId
        val item: MarketItem?
        if (marketId == null) {
            item = null
        } else {
            item = dataSource.repository.findMarketItem(marketId) as MarketItem?
        }
        name.setValue(if (item != null) item.name else null)
    }
}
