/*
 * Suspends until the wrapped Deferred completes and returns its value; both values of mode lead to
 * the same await.
 */
package unnamed

import kotlinx.coroutines.Deferred

class DeferredAwaiter(
    private val deferred: Deferred<*>,
    private val mode: Byte
)
{

    suspend fun run(): Any?
    {
        if (mode > 0) {
            return deferred.await()
        } else {
            return deferred.await()
        }
    }

}
