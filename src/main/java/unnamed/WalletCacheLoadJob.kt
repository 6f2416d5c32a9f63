/*
 * Runs LoadItemsCoroutine for the scope and store on the IO dispatcher, suspending until it
 * finishes, then returns the same scope.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletCacheLoadJob(
    private val scope: ActionScope,
    private val store: AccountApi,
) {
    suspend fun run(): ActionScope {
        withContext(
            Dispatchers.IO,
            LoadItemsCoroutine(
                scope = scope,
                store = store,
            ),
        )
        return scope
    }
}
