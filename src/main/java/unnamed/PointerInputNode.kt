/*
 * Feeds pointer events to suspended handler coroutines. processPointerEvent records the event and
 * starts the user handler job on the first event after a reset. dispatchEvent then resumes each
 * waiting TimeoutScope whose mode matches the pass: Initial and Final in list order, Main in
 * reverse. awaitPointerEvent registers a TimeoutScope and starts the given block in it.
 * cancelPointerJob stops the job on reset or detach, and a fresh job starts with the next event.
 * replayPendingEvents re-sends the last event that still has pointers down through all three
 * passes.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PointerInputNode(
    var key1: Any?,
    var key2: Any?,
    var keys: Array<Any?>?,
    pointerInputHandler: PointerInputEventHandler?
) : ModifierNode(), PointerInputHandlerNode, Density2, PointerEventHandlerScope {
    var pointerInputHandler = pointerInputHandler
    var pointerJob: Job? = null

    var lastEvent: TouchEventState = EmptyTouchEvent
    var previousEvent: TouchEventState? = null

    /**
     * The shared registration list, guarded by synchronized(handlers); handlers is the same
     * object, so both names refer to one lock.
     */
    val hitPathHandlers = ObjectArrayBuffer<TimeoutScope>(arrayOfNulls(16))
    val handlers: ObjectArrayBuffer<TimeoutScope> = hitPathHandlers
    /**
     * A per-dispatch snapshot, so handlers registered while others are being resumed wait for the
     * next dispatch.
     */
    val pendingHandlers = ObjectArrayBuffer<TimeoutScope>(arrayOfNulls(16))

    var lastUptime: Long = 0L

    override fun onReset() {
        cancelPointerJob()
    }

    override fun onDetach() {
        cancelPointerJob()
    }

    override fun onDetachPointerInput() {
        cancelPointerJob()
    }

    /**
     * The handler is added under the lock, and its block starts right away with the handler as
     * both receiver and completion; cancelling the caller forwards the cause to handler.cancel.
     */
    suspend fun awaitPointerEvent(function: suspend (TimeoutScope.() -> Any?)): Any? {
        return suspendCancellableCoroutine { continuation ->
            val handler = TimeoutScope(this, continuation)
            synchronized(handlers) {
                handlers.add(handler)
                function.createCoroutine(handler, handler).resume(Unit)
            }
            continuation.invokeOnCancellation { cause -> handler.cancel(cause) }
        }
    }

    override fun processPointerEvent(
        event: TouchEventState,
        pass: Phase,
        uptime: Long
    ) {
        lastUptime = uptime
        // Only the Initial pass replaces lastEvent, so the Main and Final passes of the same event
        // leave it as it is.
        if (pass == Phase.Initial) {
            lastEvent = event
        }
        if (pointerJob == null) {
            // UNDISPATCHED runs the handler in this call until it first suspends, so awaits it
            // registers are in place before dispatchEvent delivers this same event.
            pointerJob = coroutineScope().launch(start = CoroutineStart.UNDISPATCHED) {
                pointerInputHandler?.invoke(this@PointerInputNode)
            }
        }
        dispatchEvent(event, pass)
        // Kept for replay while any pointer is still down; cleared once every pointer is released.
        previousEvent = if (event.pointers.all { PointerChanges.isReleased(it) }) null else event
    }

    override fun replayPendingEvents() {
        val event = previousEvent ?: return
        // Replays only if a pointer is pressed; each copy keeps the id, uptime, position,
        // pressure, pressed state and type, and fixes the other arguments.
        if (event.pointers.any { it.pressed }) {
            val updatedPointers = event.pointers.mapTo(ArrayList(event.pointers.size)) {
                PointerChange(
                    it.id,
                    it.uptime,
                    it.position,
                    false,
                    it.pressure,
                    it.uptime,
                    it.position,
                    it.pressed,
                    it.pressed,
                    it.type,
                    0L,
                    1.0F,
                    0L,
                )
            }
            val newEvent = TouchEventState(updatedPointers, null)
            lastEvent = newEvent

            dispatchEvent(newEvent, Phase.Initial)
            dispatchEvent(newEvent, Phase.Main)
            dispatchEvent(newEvent, Phase.Final)

            // Cleared so that a second replay does nothing until a new event arrives.
            this.previousEvent = null
        }
    }

    fun dispatchEvent(event: TouchEventState, pass: Phase) {
        synchronized(handlers) {
            // Appends a snapshot of the registered handlers; the finally block empties it even if
            // a handler throws, so the next dispatch starts from an empty list.
            pendingHandlers.addAll(pendingHandlers.size, hitPathHandlers)
        }
        try {
            when (pass) {
                Phase.Initial -> pendingHandlers.dispatchTo(event, pass)
                Phase.Main -> pendingHandlers.dispatchReversedTo(event, pass)
                Phase.Final -> pendingHandlers.dispatchTo(event, pass)
            }
        } finally {
            pendingHandlers.clear()
        }
    }

    private fun ObjectArrayBuffer<TimeoutScope>.dispatchTo(
        pointerEvent: TouchEventState,
        pass: Phase
    ) {
        forEach { handler: TimeoutScope ->
            if (pass == handler.mode) {
                // The continuation is nulled before resuming, so each await is resumed at most
                // once even if it is dispatched again.
                handler.continuation?.let { continuation ->
                    handler.continuation = null
                    continuation.resumeWith(Result.success(pointerEvent))
                }
            }
        }
    }

    // The main pass reaches the handlers from last to first.
    private fun ObjectArrayBuffer<TimeoutScope>.dispatchReversedTo(
        pointerEvent: TouchEventState,
        pass: Phase
    ) {
        forEachReversed { handler: TimeoutScope ->
            if (pass == handler.mode) {
                handler.continuation?.let { continuation ->
                    handler.continuation = null
                    continuation.resumeWith(Result.success(pointerEvent))
                }
            }
        }
    }

    override fun getDensity(): Float = ComposeLayoutUtils.requireLayoutNode(this).density.getDensity()

    override fun getFontScale(): Float = ComposeLayoutUtils.requireLayoutNode(this).density.getFontScale()

    fun cancelPointerJob() {
        pointerJob?.also {
            // Nulling the job lets the next processPointerEvent launch a new handler job.
            it.cancel(ResetCancellationException("Pointer input was reset", 2.toByte()))
            pointerJob = null
        }
    }
}
