/*
 * A Compose modifier node that turns pointer Enter and Exit on the main pass into hover Enter and
 * Exit interactions emitted on channel. The open Enter is kept in pending so that each Exit is
 * built from the Enter it ends.
 */
package unnamed

import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier.Node
import androidx.compose.ui.node.PointerInputModifierNode as PointerInputHandler
import androidx.compose.foundation.interaction.MutableInteractionSource as Measurer
import androidx.compose.foundation.interaction.HoverInteraction.Enter as PendingEvent
import androidx.compose.foundation.interaction.HoverInteraction.Exit as CancelEvent
import androidx.compose.ui.input.pointer.PointerEvent as TouchEventState
import androidx.compose.ui.input.pointer.PointerEventPass as Handle
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.unit.IntSize

internal class PlaybackHandler : Node(), PointerInputHandler {
    /**
     * Must be assigned before the first Enter pointer event arrives, since ensurePending emits on
     * it.
     */
    lateinit var channel: Measurer
    private var pending: PendingEvent? = null

    override fun onCancelPointerInput() {
        flushPending()
    }

    /**
     * An Enter is emitted only while none is pending, so repeated Enter events before an Exit add
     * nothing.
     */
    suspend fun ensurePending() {
        if (pending == null) {
            PendingEvent().apply {
                channel.emit(this)
                pending = this
            }
        }
    }

    suspend fun cancelPending() {
        pending?.let {
            CancelEvent(it).apply {
                channel.emit(this)
                pending = null
            }
        }
    }

    /**
     * Non-suspending counterpart of cancelPending, used by the cancel and detach callbacks because
     * those are not suspend functions. It emits with tryEmit and clears pending at once.
     */
    fun flushPending() {
        pending?.let {
            CancelEvent(it).apply {
                channel.tryEmit(this)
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
        timestamp: IntSize,
    ) {
        if (pass == Handle.Main) {
            // Event type 4 opens the pending event, type 5 closes it
            when (e.type) {
                PointerEventType.Enter -> coroutineScope.launch { ensurePending() }
                PointerEventType.Exit -> coroutineScope.launch { cancelPending() }
            }
        }
    }
}
