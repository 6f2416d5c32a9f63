/*
 * Runs mutations one at a time, letting a new one cancel the pending one unless the pending one
 * has higher priority. Each call registers a PendingMutation holding its priority and scope job,
 * and only then waits on the mutex, so a waiting or running older block is cancelled before the
 * newer one queues. On exit a call clears the pending slot only if it still holds its own
 * registration.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import androidx.compose.foundation.MutatePriority as MutationPriority

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutationCoordinator {
    val pendingMutation = AtomicReference<PendingMutation?>(null)
    val mutex = Mutex()

    suspend fun <T> mutate(
        priority: MutationPriority = MutationPriority.Default,
        block: suspend () -> T
    ): T {
        return coroutineScope {
            // first cancel old mutation
            val mutation = PendingMutation(priority, coroutineContext.job)
            replacePendingMutation(mutation)
            // then lock
            mutex.withLock {
                try {
                    block()
                } finally {
                    // The compare-and-set leaves a newer mutation's registration in place if one
                    // replaced this one meanwhile.
                    pendingMutation.compareAndSet(mutation, null)
                }
            }
        }
    }

    /**
     * A lower-priority newcomer is rejected by throwing CancellationException in the caller; equal
     * or higher priority replaces the old entry and cancels its job. The inner loop repeats the
     * swap while the slot still holds the value read; if another thread changed it, the outer loop
     * reads again and repeats the priority check.
     */
    fun replacePendingMutation(newMutation: PendingMutation) {
        while (true) {
            val oldMutation = pendingMutation.get()
            if (oldMutation != null) {
                if (newMutation.priority < oldMutation.priority) {
                    val reason = "Current mutation had a higher priority"
                    throw CancellationException(reason)
                }
            }
            do {
                if (pendingMutation.compareAndSet(oldMutation, newMutation)) {
                    oldMutation?.job?.cancel(CancelReason("Mutation interrupted"))
                    return
                }
            } while (pendingMutation.get() === oldMutation)
            // There was a concurrently added mutation. Backoff and retry.
        }
    }
}
