/*
 * Suspending load asks the held InputFragment to load the held token item's info and returns its
 * result.
 */
package unnamed

import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.ui.wallet.InputFragment

class FragmentTokenLoader(
    private val fragment: InputFragment,
    private val item: Web3TokenItem,
) {
    suspend fun load() =
        fragment.loadTokenInfo(item)
}
