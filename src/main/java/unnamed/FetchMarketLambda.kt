/*
 * Suspending function that asks the holder's repository for one market by marketId, passing false;
 * cancellation is rethrown, while any other exception yields null.
 */
package unnamed

import java.util.concurrent.CancellationException
import one.mixin.android.vo.market.MarketItem
import kotlinx.coroutines.CoroutineScope

class FetchMarketLambda(
    val holder: ContinuationHost,
    val marketId: String,
) : suspend (CoroutineScope) -> MarketItem? {
    override suspend fun invoke(scope: CoroutineScope): MarketItem? {
        try {
            val repository = holder.repository
            return repository.fetchMarket(marketId, false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
    }
}
