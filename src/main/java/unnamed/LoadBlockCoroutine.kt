/*
 * Switches to the given coroutine context and runs a LoadWorkBlock there, built from the database
 * handle, the operation and both flags, returning the operation's result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun <R> loadBlock(
        context: CoroutineContext,
        database: DatabaseHandle,
        operation: suspend CoroutineScope.() -> R,
        useWriterConnection: Boolean,
        shouldDispatch: Boolean
    ): R {
        return withContext(context, LoadWorkBlock(database, operation, useWriterConnection, shouldDispatch))
    }
