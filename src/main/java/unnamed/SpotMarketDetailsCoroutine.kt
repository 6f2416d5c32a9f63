/*
 * Picks the trade screen for a market. With a signed-in user, it loads perps markets on the IO
 * dispatcher and checks for one with the same token id. It then opens the perps market screen when
 * one matches, or the spot trade screen otherwise.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.ui.wallet.MarketDetailsFragment

class SpotMarketDetailsCoroutine(
    private val fragment: MarketDetailsFragment,
    private val market: BalanceInfo,
    private val isFromList: Boolean,
) {

    suspend fun invokeSuspend() {
        var hasPerps = false
        val s = currentUserId()
        // Without a user id, no lookup is made and the spot trade screen opens.
        if (!s.isNullOrEmpty()) {
            val viewModel = fragment.viewModelLazy.value as TradeViewModel
            val list = withContext(Dispatchers.IO) { viewModel.perpsMarkets(s) }
            for (perpsMarket in list) {
                if (perpsMarket.tokenId() == market.tokenId()) {
                    hasPerps = true
                    break
                }
            }
        }
        // Checked after the IO suspension, because the fragment may have detached while loading,
        // and both launches need its host context.
        if (!fragment.isAttached()) {
            return
        }
        if (hasPerps) {
            PerpsLauncher.openPerpsMarket(
                fragment.requireHostContext(), market.tokenId(), market.symbol(), market.symbol(), market.iconUrl(),
                "spot_market_detail", false, null, false, null, 960
            )
        } else {
            PerpsLauncher.openSpotTrade(
                fragment.requireHostContext(), market.tokenId(), market.symbol(), market.symbol(), market.iconUrl(),
                isFromList, "spot_market_detail", null, null, null, 3968
            )
        }
    }
}
