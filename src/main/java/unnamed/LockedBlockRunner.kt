/*
 * Registers the calling coroutine's job with the instance as a PendingJob, then runs the block
 * while holding the instance mutex, clearing the current job and unlocking on both return and
 * failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

internal class LockedBlockRunner(
    private val mode: OrbitMode,
    private val instance: OrbitInstance,
    private val block: suspend (Any?) -> Any?,
    private val receiver: Any?
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // Throws if the scope's context has no Job.
        val job = scope.coroutineContext[Job]!!
        val pendingJob = PendingJob(mode, job)
        instance.tryStart(pendingJob)
        val mutex: Mutex = instance.mutex
        mutex.lock(null)
        try {
            try {
                return block(receiver)
            } finally {
                // Clear the current job only if it is still this one
                instance.currentJob.compareAndSet(pendingJob, null)
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
