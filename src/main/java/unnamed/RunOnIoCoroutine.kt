/*
 * Runs the worker's processing of one work item on the IO dispatcher, suspends until it finishes,
 * then returns that same item.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RunOnIoCoroutine(private val worker: WorkProcessor) {
    suspend fun run(result: WorkItem): WorkItem {
        withContext(Dispatchers.IO, ProcessOnIo(null, result, worker) as (suspend CoroutineScope.() -> Any?))
        return result
    }
}
