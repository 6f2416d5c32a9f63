/*
 * Immutable snapshot of the market page: the selected tabs, entries, banners, settings, sort and
 * load flags. Its derived properties read the sub-tab stored for the current top tab.
 */
package unnamed

import one.mixin.android.ui.home.web3.market.MarketSubTab
import one.mixin.android.ui.home.web3.market.MarketTopTab

data class MarketPageUiState(
    val selectedTopTab: MarketTopTab,
    val selectedSubTabs: Map<MarketTopTab, MarketSubTab>,
    val entries: List<MarketDisplayEntry>,
    val banners: List<MarketBannerEntry>,
    val displaySettings: MarketDisplaySettings,
    val sortState: MarketSortState,
    val indicator: MarketIndicator?,
    val isLoading: Boolean,
    val hasLoadedLocalData: Boolean,
    val hasError: Boolean,
    val isShowingRecommendations: Boolean,
    val isAddingRecommendations: Boolean,
) {
    /**
     * Null when the current top tab has no entry in selectedSubTabs.
     */
    val selectedSubTab: MarketSubTab?
        get() = selectedSubTabs[selectedTopTab]

    val isAllCryptoSelected: Boolean
        get() = selectedTopTab == MarketTopTab.CRYPTO && selectedSubTab == MarketSubTab.ALL

    /**
     * True on the PERPETUAL top tab, or on WATCHLIST or STOCK when their sub-tab is PERPETUAL. For
     * example, CRYPTO with a PERPETUAL sub-tab gives false.
     */
    val isPerpetualSelected: Boolean
        get() = selectedTopTab == MarketTopTab.PERPETUAL ||
            (selectedTopTab == MarketTopTab.WATCHLIST && selectedSubTab == MarketSubTab.PERPETUAL) ||
            (selectedTopTab == MarketTopTab.STOCK && selectedSubTab == MarketSubTab.PERPETUAL)
}
