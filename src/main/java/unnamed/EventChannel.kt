/*
 * Broadcasts nullable events to current collectors only, with no replay; the 16-slot buffer drops
 * the oldest event on overflow, so emitEvent never suspends and postEvent never fails.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class EventChannel {
    val events =
        MutableSharedFlow<ChannelEvent?>(
            replay = 0,
            extraBufferCapacity = 16,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    suspend fun emitEvent(event: ChannelEvent?) {
        events.emit(event)
    }

    fun postEvent(event: ChannelEvent?) {
        events.tryEmit(event)
    }

}
