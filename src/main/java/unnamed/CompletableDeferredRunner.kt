/*
 * Runs block and completes deferred with its return value or with the exception it threw, so
 * whoever awaits the deferred gets one or the other.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith

internal suspend fun CoroutineScope.runCompletableDeferred(
    deferred: CompletableDeferred<Any?>,
    block: suspend CoroutineScope.() -> Any?
) {
    // runCatching catches every Throwable, CancellationException included, so a cancelled block
    // completes the deferred with that exception.
    val result = runCatching {
        block()
    }
    deferred.completeWith(
        result
    )
}
