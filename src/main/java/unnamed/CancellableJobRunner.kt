package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope

class CancellableJobRunner(kind: Byte) {

    // Every kind starts without a running job
    val currentJob: AtomicReference<Deferred<*>?> = when (kind.toInt()) {
        1 -> AtomicReference<Deferred<*>?>(null)
        else -> AtomicReference<Deferred<*>?>(null)
    }

    suspend fun <R> replaceAndRun(block: suspend () -> R): R {
        // The previous job is cancelled and awaited before the new one starts
        currentJob.get()?.cancelAndJoin()
        return coroutineScope {
            val job = async { block() }
            // Stored before awaiting, so a later call can cancel this job while this call still
            // waits.
            currentJob.set(job)
            job.await()
        }
    }
}
