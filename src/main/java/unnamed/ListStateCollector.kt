/*
 * Merges list emissions into the owner's PerpsMarketListUiState, where kind picks the field: 0
 * sets markets, 1 sets favorite ids and reconciles overrides, and any other value sets featured
 * markets. Each branch runs a compare-and-set loop so a concurrent writer's change is not
 * overwritten. A changed state always gets the recommendation selection reapplied.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ListStateCollector(
    val owner: ComposeBottomSheetFragment,
    val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val stateFlow: MutableStateFlow<PerpsMarketListUiState>
        var previousValue: PerpsMarketListUiState
        var newValue: PerpsMarketListUiState
        // Every emission must be a List; anything else throws ClassCastException.
        @Suppress("NAME_SHADOWING") val value = value as List<*>
        when (kind.toInt()) {
            0 -> {
                stateFlow = owner.stateFlow
                // Recomputed from the latest value whenever compareAndSet fails because another
                // writer changed the state in between.
                do {
                    previousValue = stateFlow.value
                    // Returning the same state when markets are equal lets compareAndSet succeed
                    // without emitting a new value.
                    newValue = (previousValue as PerpsMarketListUiState)
                        .let { state -> if (state.markets == value) state else state.copy(markets = value).applyRecommendationSelection() }
                } while (!stateFlow.compareAndSet(expect = previousValue, update = newValue))
            }
            1 -> {
                stateFlow = owner.stateFlow
                do {
                    previousValue = stateFlow.value
                    // For example, overrides {a→true, b→false} with received [a, b] keep only
                    // b→false, since a already matches the received list and b still disagrees.
                    newValue = (previousValue as PerpsMarketListUiState)
                        .let { state ->
                            val pendingFavoriteMarketIds = state.pendingFavoriteMarketIds
                            // Keep only the overrides that still disagree with the received favorites.
                            val favoriteOverrides = state.favoriteOverrides.filter { (marketId, isFavorite) ->
                                value.contains(marketId) != isFavorite
                            }
                            // Pending ids survive only while an override for them remains; pending
                            // {a, b} with remaining overrides {b} leaves {b}.
                            val nextPendingFavoriteMarketIds = pendingFavoriteMarketIds.intersect(favoriteOverrides.keys)
                            if (
                                state.favoriteMarketIds == value &&
                                favoriteOverrides == state.favoriteOverrides &&
                                nextPendingFavoriteMarketIds == pendingFavoriteMarketIds
                            ) {
                                state
                            } else {
                                state.copy(
                                    favoriteMarketIds = value,
                                    favoriteOverrides = favoriteOverrides,
                                    pendingFavoriteMarketIds = nextPendingFavoriteMarketIds,
                                ).applyRecommendationSelection()
                            }
                        }
                } while (!stateFlow.compareAndSet(expect = previousValue, update = newValue))
            }
            else -> {
                stateFlow = owner.stateFlow
                do {
                    previousValue = stateFlow.value
                    newValue = (previousValue as PerpsMarketListUiState)
                        .let { state -> if (state.featuredMarkets == value) state else state.copy(featuredMarkets = value).applyRecommendationSelection() }
                } while (!stateFlow.compareAndSet(expect = previousValue, update = newValue))
            }
        }
    }
}
