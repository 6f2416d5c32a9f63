/*
 * Resets the fragment state and reads a cached block hash on the IO dispatcher, but only for a
 * non-empty query. It then stores the hash with a max TPS computed from the current selection and
 * notifies the adapter, without rendering.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchFragment.saveState(query: String?) {
    this.resetState()
    val rpcBlockHash = if (query.isNullOrEmpty()) {
        null
    } else {
        withContext(Dispatchers.IO) {
            CacheConfigHolder.cache.readState(query)
        }
    }

    this.stateAdapter().apply {
        this.config.blockHash = rpcBlockHash
        this.config.maxTPS = this.computeMaxTps(this.selection)
        this.notifyChanged()
    }
}
