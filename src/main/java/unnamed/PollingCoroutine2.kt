package unnamed

import kotlinx.coroutines.delay

// Repeats the request every five seconds until the coroutine is cancelled.
class PollingCoroutine2(val listener: dmc, val client: TokenRepository, val key: String) {
    suspend fun run() {
        while (true) {
            // The pause starts after request returns, and cancellation takes effect at delay.
            client.request(key, ValueSetterLambda(listener, 7), ErrorCallback(20))
            delay(5000L)
        }
    }
}
