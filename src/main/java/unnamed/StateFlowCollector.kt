/*
 * Runs one of two store tasks, chosen by the kind byte. Kind 0 waits for initialization and then
 * follows coordinator updates. Any other kind returns a state snapshot, initializing the store
 * first when no session has started.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate

class StateFlowCollector(
    private val owner: DataStoreImpl,
    private val kind: Byte
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (kind.toInt()) {
            0 -> {
                // wait until initialization has completed before following updates
                owner.initializer.deferred.await()
                // Conflate lets a slow collector skip intermediate updates and see only the
                // latest. Collect suspends until the update flow ends.
                owner.coordinator().updates().conflate().collect(StoreCollector(8, owner))
            }

            else -> {
                val cache = owner.cache
                // A started session is returned as is, without waiting for initialization.
                if (cache.currentState() is SessionStarted) {
                    cache.currentState()
                } else {
                    try {
                        owner.awaitInitialized()
                    } catch (e: Throwable) {
                        // An initialization failure is returned as an ErrorResult with code -1
                        // rather than rethrown.
                        return ErrorResult<Unit>(-1, e)
                    }
                    owner.readState(false)
                }
            }
        }
    }
}
