/*
 * Immutable market search screen state: query, selected tab, spot and perpetual trending and
 * result lists, and a searching flag.
 */
package unnamed

import one.mixin.android.ui.home.web3.market.MarketSearchTab

data class MarketSearchUiState(
    val query: String,
    val selectedTab: MarketSearchTab,
    val spotTrending: List<Market>,
    val perpetualTrending: List<Market>,
    val spotResults: List<Market>,
    val perpetualResults: List<Market>,
    val isSearching: Boolean
)
