/*
 * Loads the store's data into a fresh holder and passes a Progress, wrapping it with a new Mutex,
 * to each pending callback once. It then clears the callbacks, sets the flag under the lock, and
 * returns the value's hash (0 for null), the store counter and the value.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexSyncCoroutine(
    val store: SuspendStateMachine5,
    val temp: ReferenceCleaner,
) : suspend () -> SyncResult {
    override suspend fun invoke(): SyncResult {
        val lock = Mutex()
        val flag = BackupSettings(0)
        val flow = CacheEntry(0)
        flow.value = store.load(true).data
        val st = Progress(lock, flag, flow, store)

        val cb = temp.callbackState
        cb?.forEach { it(st) }

        temp.callbackState = null

        lock.withLock { flag.value = true }

        val value = flow.value
        var sum = value?.hashCode() ?: 0
        val count = store.counter().get()

        return SyncResult(sum, count, value)
    }
}
