/*
 * Moves a seekable state transition to a new target, and turns block reads into a flow.
 * updateValue restarts from fraction 0 when the target changes, and waits for a frame and
 * composition while the composed target differs. It then builds or reuses a seek animation from
 * the current fraction, runs it, and finishes the transition. emitObservedChanges re-reads a block
 * after each signal on a channel and emits only changed values.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong

internal suspend fun updateValue(holder: StateHolder, value: Any?, transition: TransitionTracker) {
    val previousValue = holder.targetState.value
    val isSameValue = value == previousValue
    // A new target resets the fraction and play time to 0, and the old target becomes the current
    // state.
    if (!isSameValue) {
        holder.endAllAnimations()
        holder.updateFraction(0.0f)
        transition.updateTarget(value)
        transition.setPlayTimeNanos(0L)
        holder.updateCurrentState(previousValue)
        holder.targetState.value = value
    }
    val mutex = holder.mutex
    // The composed target is read under the holder's mutex; finally releases the lock even if the
    // read throws.
    mutex.lock(null)
    val currentValue = try {
        holder.composedTarget
    } finally {
        mutex.unlock(null)
    }
    if (value != currentValue) {
        // A frame time of Long.MIN_VALUE runs the frame callback through the context's frame
        // clock; any other value awaits the next frame.
        if (holder.frameTimeNanos == Long.MIN_VALUE) {
            frameClockOf(coroutineContext).withFrame(holder.frameCallback)
        } else {
            holder.awaitNextFrame()
        }
        holder.awaitComposition()
    }
    // Returns early when the current state already equals the target, so no animation runs.
    if (holder.currentState.value == value) {
        return
    }
    if (holder.fraction.getFloat() < 1.0f) {
        val existing = holder.currentAnimation
        val spec = existing?.spec
        // An existing animation without a spec is left as it is
        if (existing == null || spec != null) {
            var velocity = StateHolder.ZERO_VELOCITY
            if (existing != null && spec != null) {
                velocity = spec.velocityAt(
                    existing.playTimeNanos,
                    existing.initialValue,
                    StateHolder.TARGET_VALUE,
                    existing.initialVelocity ?: velocity
                ) as FloatVector
            } else if (existing != null && existing.playTimeNanos != 0L) {
                // Velocity estimated from the duration in seconds
                val recordedDuration = existing.durationNanos
                // Long.MIN_VALUE falls back to the total duration; for example, 500,000,000 ns
                // gives 0.5 s and a velocity of 2.0.
                val seconds = (if (recordedDuration == Long.MIN_VALUE) holder.totalDurationNanos else recordedDuration) / 1E9f
                // A zero or negative duration keeps the zero velocity and avoids dividing by zero.
                if (!(seconds <= 0.0f)) {
                    velocity = FloatVector(1.0f / seconds)
                }
            }
            val animation = existing ?: SeekAnimation()
            val initialValue = animation.initialValue
            animation.spec = null
            animation.isComplete = false
            animation.startFraction = holder.fraction.getFloat()
            initialValue.set(0, holder.fraction.getFloat())
            val duration = holder.totalDurationNanos
            animation.durationNanos = duration
            animation.playTimeNanos = 0L
            animation.initialVelocity = velocity
            // The remaining time is the unplayed share of the total; for example, fraction 0.25
            // with 400,000,000 ns gives 300,000,000 ns.
            animation.remainingNanos = ((1.0 - holder.fraction.getFloat()) * duration).roundToLong()
            holder.currentAnimation = animation
        }
    }
    holder.runAnimations()
    // Once the animations have run, the target becomes the current state and the fraction resets
    // before the transition ends.
    holder.updateCurrentState(value)
    holder.updateFraction(0.0f)
    transition.onTransitionEnd()
    holder.finishTransition()
}

// Emits the value of block, then again each time a change is reported and the value differs
internal suspend fun FlowCollector<Any?>.emitObservedChanges(block: () -> Any?) {
    val observer = ReadObserver(2.toByte())
    observer.manager = ChangeObserverManager()
    val changes = Channel<Any>(1)
    try {
        var lastValue = observer.read(changes, block)
        emit(lastValue)
        while (true) {
            // The loop has no exit, so it ends only when an exception, including cancellation,
            // reaches the catch below.
            changes.receive()
            val newValue = observer.read(changes, block)
            if (newValue != lastValue) {
                emit(newValue)
                lastValue = newValue
            }
        }
    } catch (e: Throwable) {
        (observer.manager as ObserverManager?)?.unregister(changes)
        val manager = observer.manager as ObserverManager?
        if (manager == null) {
            reportIllegalState("Called dispose on a manager that has been disposed of")
        }
        manager!!.dispose()
        observer.manager = null
        throw e
    }
}
