/*
 * Reads the repository from the fragment on the calling dispatcher, then runs WalletConnectQuery
 * with it and the input on Dispatchers.IO, suspending until the query's result comes back.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.ui.tip.wc.WalletConnectBottomSheetDialogFragment

internal class WalletConnectQueryContinuation(private val fragment: WalletConnectBottomSheetDialogFragment) {
    suspend operator fun invoke(input: String): Any? {
        val repository = fragment.repository
        return withContext(Dispatchers.IO) {
            WalletConnectQuery(repository, input).invoke()
        }
    }
}
