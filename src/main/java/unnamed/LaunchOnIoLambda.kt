/*
 * Launches IoTaskLambda with the input on Dispatchers.IO in the scopeOwner's scope, ignoring the
 * passed scope and not waiting for the task.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchOnIoLambda(
    private val `$viewModel`: SignViewModel,
    private val `$input`: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        LifecycleScopes.scopeOf(this.`$viewModel`.scopeOwner()).launch(
            Dispatchers.IO,
            block = IoTaskLambda(`$viewModel`, `$input`)
        )
    }
}
