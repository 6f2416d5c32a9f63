package unnamed

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Blocks the calling thread for up to 10 seconds and returns either way, because the result of
 * await is ignored.
 */
suspend fun awaitLatchCoroutine(
    owner: LatchOwner,
    key: String,
) {
    val latch = CountDownLatch(1)
    withContext(Dispatchers.Main, WebViewLoader(owner, key, latch, null))
    latch.await(10, TimeUnit.SECONDS)
}
