/*
 * Waits 250 ms without blocking, then calls refresh.
 */
package unnamed

import kotlinx.coroutines.delay

class SuspendRefreshTask(val refresher: Refreshable3) {

    suspend fun run() {
        delay(250)
        refresher.refresh()
    }
}
