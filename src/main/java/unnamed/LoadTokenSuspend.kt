/*
 * Loads a token by asset id from the fragment's walletTokenRepository on Dispatchers.IO.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TransitionFragment.loadTokenSuspend(assetId: String): Any? {
    val repository = walletTokenRepository
    return withContext(Dispatchers.IO) {
        repository.loadToken(assetId)
    }

}
