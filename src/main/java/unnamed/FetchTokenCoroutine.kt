/*
 * Asks the repository's store to fetch one token by the item's asset id and chain id.
 */
package unnamed

import one.mixin.android.db.web3.vo.Web3TokenItem

class FetchTokenCoroutine(private val repository: AccountRepository, private val token: Web3TokenItem) {
    suspend fun fetch() = repository.store.fetchToken(token.assetId(), token.chainId())
}
