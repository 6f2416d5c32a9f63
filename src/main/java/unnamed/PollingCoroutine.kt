/*
 * Refreshes the given symbol every three seconds until the scope stops being active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun fce.poll(coroutineScope: CoroutineScope, symbol: String) {
    while (coroutineScope.isActive) {
        refresh(100, symbol)
        delay(3000L)
    }
}
