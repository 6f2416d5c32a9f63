/*
 * Sets the packageName state to true, runs AlertLookupCoroutine on Dispatchers.IO with the
 * exchange key, then sets the state back to false whether that work succeeds or fails; a failure
 * is also passed to reportException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProgressUpdater(
    val packageName: MutableState<Any?>,
    val packageInfo: WalletViewModel,
    val appName: ExchangeRateInfo,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.packageName.value = true
        // runCatching catches every Throwable, including cancellation, so nothing thrown by the
        // lookup leaves invoke.
        val result = runCatching {
            withContext(Dispatchers.IO, AlertLookupCoroutine(null, packageInfo, appName.key()))
        }
        if (result.isSuccess) {
            this.packageName.value = false
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            this.packageName.value = false
            reportException(exception)
        }
    }

}
