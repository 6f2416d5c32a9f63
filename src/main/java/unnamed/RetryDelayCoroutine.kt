package unnamed

import kotlinx.coroutines.delay

suspend fun retryDelay(e: Throwable, retryNo: Long): Boolean {
    logger().warn(CHECK_TAG, "Cannot check for unfinished work", e)
    // Waits 30 s per retry, capped at MAX_DELAY; retry 2 waits 60 s. It always returns true.
    val delay: Long = minOf(retryNo * 30_000, MAX_DELAY)
    delay(delay)
    return true
}
