/*
 * Emits Unit once right away, then again after every delayMillis, looping until the collecting
 * coroutine is cancelled.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PeriodicEmitter(private val delayMillis: Long) {
    suspend fun emitPeriodically(collector: FlowCollector<Unit>) {
        delay(0L)
        collector.emit(Unit)
        while (true) {
            delay(delayMillis)
            collector.emit(Unit)
        }
    }
}
