/*
 * Fetches each id's token one suspend call at a time, in list order, and adds every non-null
 * result to the state map, keyed by id.
 */
package unnamed

import androidx.compose.runtime.MutableState as StateHolder
import one.mixin.android.db.web3.vo.Web3TokenItem

suspend fun loadAssetChangeTokens(
    wids: List<String>,
    fetcher: suspend (String) -> Web3TokenItem?,
    resultState: StateHolder<Map<String, Web3TokenItem>>
) {
    wids.forEach { wid ->
        val token = fetcher(wid)
        token?.let {
            resultState.value += wid to it
        }
    }
}
