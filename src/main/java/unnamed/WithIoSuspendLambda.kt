/*
 * Runs the repository query for a string key on Dispatchers.IO and returns its result.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun WithIoSuspendLambda(repository: Any?, key: Any?): Any? = withContext(
    context = Dispatchers.IO,
    block = repositoryQuery(repository as Repository2, key as String)
)
