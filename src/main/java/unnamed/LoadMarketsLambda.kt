package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMarketsLambda(
    val source: ConversationRepository2,
    val onSuccess: (List<*>) -> Unit,
    val onFailure: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * onSuccess can run twice: first with cached rows, then with the cache read again after
     * loadPerps. onFailure runs only when the cache is empty, so cached data is never replaced by
     * an error.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        var errorMessage: String
        try {
            // Load cached markets first
            val cachedMarkets: List<*> = withContext(Dispatchers.IO) {
                source.walletDatabase.marketDao.getCachedMarkets()
            }

            // Display cached data immediately if available
            if (cachedMarkets.isNotEmpty()) {
                onSuccess(cachedMarkets)
            }

            // Then fetch fresh data
            val markets = source.perpsApi.loadPerps()
            if (markets != null) {
                AppLogger.d("Perps markets loaded: ${markets.size} markets")

                // Read the markets back from the cache
                val storedMarkets: List<*> = withContext(Dispatchers.IO) {
                    source.walletDatabase.marketDao
                        .getCachedMarkets()
                }

                onSuccess(storedMarkets)
            } else {
                val error = "Failed to load markets"
                AppLogger.e(error)
                // Only call onFailure if we don't have cached data
                if (cachedMarkets.isEmpty()) {
                    onFailure(error)
                }
            }
        } catch (e: Exception) {
            errorMessage = "Error loading markets: ${e.message}"
            AppLogger.e(e, errorMessage)

            // Even on error, try to use cached data
            val cachedMarkets: List<*> = withContext(Dispatchers.IO) {
                source.walletDatabase.marketDao
                    .getCachedMarkets()
            }

            if (cachedMarkets.isEmpty()) {
                onFailure(errorMessage)
            }
        }
    }
}
