/*
 * Fetches an item for each name in order and, whenever one is found, replaces the holder's map
 * with a copy that adds it, so observers see items arrive one by one.
 */
package unnamed

import androidx.compose.runtime.MutableState as ObservableValue
import one.mixin.android.db.web3.vo.Web3TokenItem

class AssetItemsLoader(
    private val names: List<String>,
    private val fetcher: suspend (String) -> Web3TokenItem?,
    private val holder: ObservableValue<Map<String, Web3TokenItem>>,
) {
    suspend fun load() {
        for (name in names) {
            fetcher(name)?.let { item -> holder.value = holder.value + (name to item) }
        }
    }
}
