/*
 * Forwards drags to a DragController under user-input priority and launches start and stop
 * handling in the node's coroutine scope. Each launch is gated by enabled and by its filter not
 * being the no-op default.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class SuspendingStreamSink(
	originalFunction: (Any?) -> Boolean,
	isObservableSink: Boolean,
	scope: DragAxis,
	overrides: Orientation?,
) : SuspendOwner(
	originalFunction,
	isObservableSink,
	scope,
	overrides
) {
	/**
	 * Must be assigned before performDrag runs, or the lateinit access throws.
	 */
	lateinit var dispatcher: DragController
	var active: Boolean = false
	var stateFilter: ComposeFunction3? = null
	var rateFilter: StopCallback? = null
	var paused = false

	override suspend fun performDrag(owner: SuspendBlock) {
		// Without an orientation the drag is skipped.
		val lock = orientation ?: return
		dispatcher.drag(
			MutationPriority.UserInput,
			SuspendBlock(owner, this@SuspendingStreamSink, lock, null, 4)
		)
	}

	override fun postDelay(event: Long) {
		if (enabled && stateFilter != SpringDefaults.noOpStart) {
			// UNDISPATCHED runs the block in the caller's frame up to its first suspension.
			coroutineScope().launch(
				start = CoroutineStart.UNDISPATCHED,
				block = StartBlock(this@SuspendingStreamSink, event, null)
			)
		}
	}

	override fun emitEvent(event: StopEvent) {
		if (enabled && rateFilter != SpringDefaults.noOpStop) {
			// Stop events also need an orientation; start events do not.
			val lock = orientation
			if (lock != null) {
				coroutineScope().launch(
					start = CoroutineStart.UNDISPATCHED,
					block = SuspendBlock(this@SuspendingStreamSink, event, lock, null, 5)
				)
			}
		}
	}

	override val isActive: Boolean
		get() = active
}
