/*
 * Forwards each alert command to the fragment's handleAlertAction in a coroutine launched in the
 * fragment's scope, passing the view model along; item lists are ignored.
 */
package unnamed

import kotlinx.coroutines.launch
import one.mixin.android.ui.wallet.alert.AlertFragment

class AlertFragmentListener(
    val fragment: AlertFragment,
    val viewModel: AlertViewModel,
) : AlertCallback {
    override fun onCommand(action: AlertAction) {
        FragmentScopes.scopeOf(fragment).launch {
            fragment.handleAlertAction(action, viewModel)
        }
    }

    override fun onItems(items: List<Any>) {
    }
}
