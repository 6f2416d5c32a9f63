/*
 * Runs ViewScopeJob for the view model in the view owner's job scope, with an exception handler
 * whose empty body discards any uncaught failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class LaunchWithHandlerJob(private val viewModel: LaunchViewModel) {

    fun run() {
        viewModel.viewOwner().jobScope.launch(
            CoroutineExceptionHandler { context, exception ->
            },
            block = { ViewScopeJob(viewModel, null).run() }
        )
    }

}
