/*
 * Function object that, when invoked, launches OpenClassicBuyTask with null in the fragment's
 * view-lifecycle coroutine scope.
 */
package unnamed

import kotlinx.coroutines.launch
import one.mixin.android.ui.wallet.OpenClassicBuyTask
import one.mixin.android.ui.wallet.WalletBuyFragment

class OpenClassicBuyReference(private val fragment: WalletBuyFragment) : () -> Unit {

    override fun invoke() {
        LifecycleScopes.scopeOf(fragment.viewLifecycleOwner).launch(block = OpenClassicBuyTask(fragment, null))
    }
}
