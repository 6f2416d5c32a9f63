/*
 * Logs the failure, waits 30 seconds per retry number capped at one hour, then returns true; for
 * example, retry 3 waits 90 seconds.
 */
package unnamed

import androidx.work.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

private val CHECK_TAG = Logger.tagWithPrefix("UnfinishedWorkListener")
private val MAX_DELAY = TimeUnit.HOURS.toMillis(1)

suspend fun retryDelay(e: Throwable, retryNo: Long): Boolean {
    Logger.get().warning(CHECK_TAG, "Cannot check for unfinished work", e)
    val delay: Long = minOf(retryNo * 30_000, MAX_DELAY)
    delay(delay)
    return true
}
