/*
 * Runs a WebViewLoader for the owner and key on the main dispatcher, then blocks the calling
 * thread for up to ten seconds until the loader's latch is counted down.
 */
package unnamed

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun awaitLatchCoroutine(
    owner: WebViewHost,
    key: String,
) {
    val latch = CountDownLatch(1)
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, WebViewLoader(owner, key, latch, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
    latch.await(10, TimeUnit.SECONDS)
}
