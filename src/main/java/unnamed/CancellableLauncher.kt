package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The socket owner a ReleasableLease restarts: its lock, its lease count, whether it was cancelled,
 * the running job and the scope it launches the socket in.
 */
interface CancellableLauncher {
    val lock: Any
    var retryCount: Int
    val cancelled: Boolean
    var job: Job?
    val scope: CoroutineScope

    suspend fun startUpbitWs()
}
