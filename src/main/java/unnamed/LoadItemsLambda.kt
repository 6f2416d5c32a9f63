/*
 * Runs the batch coroutine over the items on the IO dispatcher, suspending the caller until it
 * finishes and returning its result.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadItemsLambda(private val viewModel: BlockedUsersViewModel, private val items: ArrayList<Any>) {
    suspend operator fun invoke(): Any {
        return withContext(Dispatchers.IO, BatchRunCoroutine(viewModel, items))
    }
}
