/*
 * Resets the fragment state and reads a cached block hash on the IO dispatcher, but only for a
 * non-empty query. It then stores the hash with a recomputed max TPS, notifies the adapter and
 * renders.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingFragment.fetchState(query: String?) {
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
        this.config.maxTPS = this.computeMaxTps()
        this.notifyChanged()
    }
    this.render(this.state)
}
