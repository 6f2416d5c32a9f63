/*
 * Coroutine body that shows the fragment's loading dialog and then calls refreshData on the
 * fragment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import one.mixin.android.ui.wallet.InputFragment

class ShowDialogLambda(
    @JvmField val fragment: InputFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadingDialog.show()
        fragment.refreshData()
    }
}
