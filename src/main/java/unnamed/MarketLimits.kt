/*
 * Maps a market category to a limit: 100 for top gainers and losers, 500 for every other category.
 */
package unnamed

import one.mixin.android.vo.market.MarketCategory

fun limitFor(category: MarketCategory): Int {
    return when (category) {
        MarketCategory.TOP_GAINER,
        MarketCategory.TOP_LOSER -> 100

        else -> 500
    }
}
