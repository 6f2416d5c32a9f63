/*
 * Casts the view model's repository value to Repository and returns the result of its load call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateLoadLambda(val viewModel: StateViewModel) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val repository = this.viewModel.repository.value as Repository
        return repository.load()
    }
}
