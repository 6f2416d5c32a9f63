/*
 * Holds the state of a market list screen and derives the recommendation data from it lazily. The
 * markets, favorite ids and favorite overrides feed one feature-state build. Two filters run over
 * that result. One uses no category and no query, and gives the candidate recommendations. The
 * other uses the current category and query, and turns recommendations on only when it yields
 * exactly one element. applyRecommendationSelection reads both filters and returns either this
 * instance or a copy with a reconciled selection.
 */
package unnamed

import one.mixin.android.ui.home.web3.trade.perps.PerpsMarketCategory

data class PerpsMarketListUiState(
    val query: String,
    val selectedCategory: PerpsMarketCategory,
    val sortState: MarketSortState,
    val markets: List<PerpsMarket>,
    val favoriteMarketIds: List<String>,
    val favoriteOverrides: Map<String, Boolean>,
    val pendingFavoriteMarketIds: Set<String>,
    val featuredMarkets: List<PerpsMarket>,
    val selectedRecommendationIds: Set<String>,
    val recommendationSelectionInitialized: Boolean,
    val isAddingRecommendations: Boolean,
    val quoteColorReversed: Boolean,
    val scrollToTopRequest: Int,
) {
    /**
     * Each instance computes this at most once, on first access. A copy made with copy() gets its
     * own lazy and builds the value again.
     */
    val featureState =
        lazy {
            PerpsMarketListFeatureStateBuilder.build(
                markets = markets,
                favoriteMarketIds = favoriteMarketIds,
                favoriteOverrides = favoriteOverrides,
            )
        }
    val recommendationSource =
        lazy {
            MarketFilterBuilder.build(featureState = featureState.value, selectedCategory = PerpsMarketCategory.All, query = "")
        }
    val recommendationEnabled =
        lazy {
            MarketFilterBuilder.build(featureState = featureState.value, selectedCategory = selectedCategory, query = query).size == 1
        }

    fun applyRecommendationSelection(): PerpsMarketListUiState =
        if (!recommendationEnabled.value) {
            // If the selection is already empty and uninitialized, this instance is returned and
            // no copy is made.
            if (selectedRecommendationIds.isEmpty() && !recommendationSelectionInitialized) {
                this
            } else {
                copy(selectedRecommendationIds = emptySet(), recommendationSelectionInitialized = false)
            }
        } else {
            val allIds = recommendationSource.value.map { it.marketId }.toSet()
            // Once initialized, keep only the previous selections that are still recommended
            val nextSelection =
                if (recommendationSelectionInitialized) {
                    selectedRecommendationIds intersect allIds
                } else {
                    // The first time recommendations are enabled, every candidate id starts out
                    // selected.
                    allIds
                }
            // If the selection did not change, this instance is returned. For example, selected
            // {a, b} with candidates {a} gives {a}, which differs, so a copy is made.
            if (recommendationSelectionInitialized && selectedRecommendationIds == nextSelection) {
                this
            } else {
                copy(selectedRecommendationIds = nextSelection, recommendationSelectionInitialized = true)
            }
        }
}
