/*
 * Passes a token lookup by asset ID to the transaction fragment and returns its nullable result.
 */
package unnamed

import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.web3.details.Web3TransactionFragment

class Web3TokenFetcher(private val fragment: Web3TransactionFragment) {
    suspend fun fetch(assetId: String): Web3TokenItem? {
        return fragment.fetchToken(assetId)
    }
}
