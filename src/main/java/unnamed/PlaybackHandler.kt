package unnamed

import kotlinx.coroutines.launch

internal class PlaybackHandler : Node(), PointerInputHandler {
    lateinit var channel: Measurer
    /**
     * At most one pending event exists at a time. It is cleared once its matching CancelEvent has
     * been sent.
     */
    private var pending: PendingEvent? = null

    override fun onCancelPointerInput() {
        flushPending()
    }

    /**
     * Does nothing when an event is already pending, so repeated type 4 events do not emit
     * duplicates.
     */
    suspend fun ensurePending() {
        if (pending == null) {
            PendingEvent().apply {
                channel.emitEvent(this)
                pending = this
            }
        }
    }

    /**
     * Uses the suspending emitEvent, so it runs from a coroutine.
     */
    suspend fun cancelPending() {
        pending?.let {
            CancelEvent(it).apply {
                channel.emitEvent(this)
                pending = null
            }
        }
    }

    /**
     * Uses postEvent rather than emitEvent, because onDetach and onCancelPointerInput cannot
     * suspend.
     */
    fun flushPending() {
        pending?.let {
            CancelEvent(it).apply {
                channel.postEvent(this)
                pending = null
            }
        }
    }

    override fun onDetach() {
        flushPending()
    }

    override fun onPointerEvent(
        e: TouchEventState,
        pass: Handle,
        timestamp: Long,
    ) {
        // Only the Main pass is handled, so each pointer event is acted on once.
        if (pass == Handle.Main) {
            // Event type 4 opens the pending event, type 5 closes it
            when (e.actionType.toInt()) {
                4 -> coroutineScope.launch { ensurePending() }
                5 -> coroutineScope.launch { cancelPending() }
            }
        }
    }
}
