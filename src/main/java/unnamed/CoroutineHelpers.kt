/*
 * Serializes writes to UiStateStore's state behind one shared Mutex and runs them under
 * NonCancellable, so a cancelled caller cannot abandon a held lock mid-update; runOnIo separately
 * moves helper.load() onto the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object CoroutineHelpers {

    val mutex = Mutex()

    // Applies the update under the shared lock; cancellation of the caller does not interrupt it.
    suspend fun runNonCancellable(value: Set<UiStateUpdate>?) {
        withContext(NonCancellable) {
            mutex.withLock {
                // A null value keeps the current updates, and only the updates field is replaced
                // in the copy.
                UiStateStore.state.update { old ->
                    old.copy(
                        updates = value ?: old.updates
                    )
                }
            }
        }
    }

    suspend fun runOnIo() {
        withContext(Dispatchers.IO) {
            helper.load()
        }
    }

    val helper = JsonAdapter2()

}
