/*
 * Builds a coroutine block that loads the fragment's tokens by id through handleResponse, then
 * syncs the same ids when the request succeeds; an exception just yields false.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment

fun loadTokensTask(fragment: WalletHomeAllTokensFragment): suspend CoroutineScope.() -> Unit = {
    handleResponse(
        request = {
            fragment.assetsViewModel.getAssetsById(HashSet(fragment.tokenIds))
        },
        onSuccess = {
            fragment.assetsViewModel.syncAsset(fragment.tokenIds)
        },
        onException = { false },
    )
}
