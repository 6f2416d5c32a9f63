@file:JvmName("LockHelper")

package unnamed

import kotlinx.coroutines.sync.Mutex

/** Locks [mutex] with no owner token (LockWithoutOwnerFunction refers to it). */
suspend fun lockWithoutOwner(mutex: Mutex) {
    mutex.lock(null)
}
