/*
 * Suspend block that reads the fragment's view model and returns its repository's search result
 * for the query, passing null and false as the other arguments.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import one.mixin.android.ui.wallet.WalletSearchFragment

class WalletSearchLambda(
    @JvmField val fragment: WalletSearchFragment,
    @JvmField val query: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val viewModel = fragment.getViewModel()
        return viewModel.repository.search(null, query, false)
    }
}
