/*
 * Acts on a response code: 401 forces a token refresh and reloads the trade tokens, 10006 shows an
 * error, and any other code does nothing.
 */
package unnamed

import one.mixin.android.ui.home.web3.trade.TradeFragment

class ReauthCoroutine(
    private val fragment: TradeFragment,
    private val tokens: ArrayList<*>
) {
    suspend fun reauth(response: ApiResponse<*>): Boolean {
        if (response.code == 401) {
            val walletViewModel = fragment.walletViewModel
            walletViewModel.repository.fetchToken("61cb8dd4-16b1-4744-ba0c-7b2d2e52fc59", shouldForceRefresh = true)
            fragment.refreshTokens(tokens)
        } else if (response.code == 10006) {
            fragment.showError()
        }

        // The result is true whatever the code was.
        return true
    }
}
