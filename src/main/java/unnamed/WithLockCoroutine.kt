/*
 * Runs a block under a MutationCoordinator's mutex after registering a Default-priority
 * PendingMutation tied to the caller's Job, and clears that registration when the block ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import androidx.compose.foundation.MutatePriority as MutationPriority
import unnamed.MutationCoordinator as PriorityMutex
import unnamed.PendingMutation as MutationOwner

internal class WithLockCoroutine<T>(
    private val owner: PriorityMutex,
    private val block: suspend () -> T
) {
    suspend fun withLock(scope: CoroutineScope): T {
        // The !! throws if the scope's context holds no Job.
        val token = MutationOwner(MutationPriority.Default, scope.coroutineContext[Job]!!)
        // The token is registered before the mutex is awaited.
        owner.replacePendingMutation(token)
        return owner.mutex.withLock {
            try {
                block()
            } finally {
                // Release ownership only if this token still holds it.
                owner.pendingMutation.compareAndSet(token, null)
            }
        }
    }
}
