/*
 * Bridges a finished ListenableFuture to a suspended coroutine when run. A cancelled future
 * cancels the continuation, a successful one resumes it with the value, and a failed one resumes
 * it with the underlying error. The runnable must only run after the future is done, since
 * Futures.getDone throws otherwise.
 */
package unnamed

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class AsyncResult<T>(
    private val future: ListenableFuture<T>,
    private val cont: CancellableContinuation<T>
) : Runnable {

    override fun run() {
        if (future.isCancelled) cont.cancel()
        else {
            try {
                val result = Futures.getDone(future)
                cont.resume(result)
            } catch (exception: ExecutionException) {
                // Unwraps the ExecutionException so the coroutine sees the exception the future
                // actually failed with.
                cont.resumeWithException(exception.cause!!)
            }
        }
    }
}
