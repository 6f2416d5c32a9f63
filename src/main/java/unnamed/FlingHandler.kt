/*
 * Turns summed pointer scroll deltas into flings along one axis. onFling scales the deltas, keeps
 * only those the axis can scroll towards, and queues them with a timestamp on an unbounded
 * channel. performFling merges the given delta with everything still queued and feeds the holder's
 * two velocity trackers. It then runs the scroll animation block from the merged start velocity
 * and finally passes a packed pixel velocity to flingCallback. awaitFlingVelocity waits for the
 * next queued delta and prepares the velocity and spec values that the animation loop reads.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

internal class FlingHandler(
    flingAnimator: FlingAnimator,
    val host: ComponentHolder,
    modeInvoker: ModeActionInvoker,
    density: Density2,
) : ScrollLogicBase(
    flingAnimator,
    modeInvoker,
    density
) {
    companion object {
        suspend fun awaitFlingVelocity(
            handler: FlingHandler,
            latestDelta: CacheEntry,
            velocity: FloatRef,
            animator: FlingAnimator,
            animationSpec: CacheEntry,
            timeoutMillis: Long
        ): Boolean {
            // A negative timeout returns false straight away without waiting.
            if (timeoutMillis < 0) return false

            // A timeout or a null result both return false, which tells the caller no further
            // delta arrived.
            val received = withTimeoutOrNull(timeoutMillis, ContinuationBlock(handler, null, 14)) as FlingDelta?
                ?: return false
            latestDelta.value = FlingDelta(received.delta, received.timeMillis)

            // The new velocity comes from the received delta alone, mapped onto the animator's
            // axis after any reversal.
            velocity.value = animator.offsetToAxisValue(animator.reverseOffsetIfNeeded(received.delta))
            // The spec is rebuilt on every received delta, so the animation restarts from a fresh
            // spec.
            animationSpec.value = UserComposables.createSpec(30, 0f, 0f)

            // The packed delta holds x in the high and y in the low 32 bits
            val holder = handler.holder as Holder2
            holder.primary.update(received.timeMillis, Float.fromBits((received.delta shr 32).toInt()))
            holder.secondary.update(received.timeMillis, Float.fromBits((received.delta and 0xffffffffL).toInt()))

            // Returns true only when the new velocity is not near zero, so the caller keeps
            // flinging.
            return !ComposeMnemonicUtils.isNearZero(velocity.value)
        }

        /**
         * Drains every delta the poller can take from the channel without waiting and folds them
         * left with merge. Queued a, b and c give a.merge(b).merge(c), and an empty channel gives
         * null.
         */
        fun mergeDeltas(channel: Channel<FlingDelta>): FlingDelta? {
            val poller = ChannelPoller(channel, 0)
            var merged: FlingDelta? = null
            val iterator = FlowBuilder.fromFunction(PollSequenceBlock(poller, null))
            while (iterator.hasNext()) {
                var nextDelta = iterator.next() as FlingDelta
                if (merged != null) {
                    nextDelta = merged.merge(nextDelta)
                }
                merged = nextDelta
            }
            return merged
        }
    }

    var job: Job? = null
    /**
     * With unlimited capacity, trySend in onFling fails only if the channel is closed, never for
     * lack of room.
     */
    val deltaChannel: Channel<FlingDelta> = Channel(Channel.UNLIMITED)

    /**
     * Maps the amount to an offset, scrolls by it, and maps the consumed offset back, so the
     * result is the part of the amount actually scrolled.
     */
    fun convertToPixels(scroll: ScrollAnimationState, amount: Float): Float {
        val offset = animator.floatToOffset(animator.reverseIfNeeded(amount))
        val scrolled = scroll.animator.scrollBy(scroll.animator.scrollScope, offset, 1)
        return animator.offsetToFloat(animator.reverseOffsetIfNeeded(scrolled))
    }

    suspend fun performFling(animator: FlingAnimator, delta: FlingDelta, zoomFactor: Float, limit: Float) {
        val holder = this.holder as Holder2
        val result = CacheEntry(0)
        result.value = delta

        // Feed the initial delta into the velocity trackers
        holder.primary.update(delta.timeMillis, Float.fromBits((delta.delta shr 32).toInt()))
        holder.secondary.update(delta.timeMillis, Float.fromBits((delta.delta and 0xffffffffL).toInt()))

        // Merge with the deltas still queued in the channel.
        val pending: FlingDelta? = mergeDeltas(deltaChannel)
        // Both trackers also see the queued deltas' timestamp before the merged delta replaces the
        // initial one.
        if (pending != null) {
            holder.primary.update(pending.timeMillis, Float.fromBits((pending.delta shr 32).toInt()))
            holder.secondary.update(pending.timeMillis, Float.fromBits((pending.delta and 0xffffffffL).toInt()))
            result.value = (result.value as FlingDelta).merge(pending)
        }

        val velocity = FloatRef()
        // The start velocity is taken from the merged delta itself, not from the trackers.
        val startVelocity = animator.offsetToFloat(animator.reverseOffsetIfNeeded((result.value as FlingDelta).delta))
        val entry = CacheEntry(0)

        velocity.value = startVelocity
        // A near-zero start velocity returns before any animation, and flingCallback is not
        // called.
        if (ComposeMnemonicUtils.isNearZero(startVelocity)) return

        entry.value = UserComposables.createSpec(30, 0f, 0f)

        // The block gets the same velocity, spec and delta holders, and velocity is read again
        // below, so it reflects whatever the block left in it.
        runScroll(FlingAnimationBlock(
            velocity,
            entry,
            result,
            zoomFactor,
            this@FlingHandler,
            limit,
            animator,
            null
        ))

        // Packs the trackers' current x and y velocities, each bounded by Float.MAX_VALUE, into
        // one Long.
        var lastDelta = Preconditions3.packFloats(
            holder.primary.current(Float.MAX_VALUE),
            holder.secondary.current(Float.MAX_VALUE)
        )
        // Zero means both trackers report positive zero, so a velocity is derived from
        // velocity.value instead.
        if (lastDelta == 0L) {
            // For example, velocity -2500 and limit 20 give min(25, 20) = 20, then the sign -1,
            // possibly reversed, times 20 times 1000 gives -20000.
            val velocityWithBound = minOf(abs(velocity.value) / 100, limit)
            val singlePixelVel = animator.reverseIfNeeded(
                Math.signum(velocity.value)
            ) * velocityWithBound * 1000

            // A zero result packs nothing. Otherwise the value goes on the animator's axis and the
            // other component is zero.
            lastDelta = when (singlePixelVel) {
                0f -> 0L
                else -> when (animator.orientation) {
                    ScrollAxis.Horizontal -> Preconditions3.packFloats(singlePixelVel, 0f)
                    else -> Preconditions3.packFloats(0f, singlePixelVel)
                }
            }
        }
        flingCallback(PixelVelocity(lastDelta))
    }

    /**
     * Returns whether the event was taken: queued for a fling, or otherwise the inherited consumed
     * value.
     */
    fun onFling(event: TouchEventState): Boolean {
        val screenDensity = density
        val viewConfiguration = host.delegate as ViewConfiguration
        val sdkInt = Build.VERSION.SDK_INT
        // Above API 26 the ViewConfiguration scroll factors are used, otherwise 64dp in pixels.
        // Both are negated, so at density 2 a y delta of 1 becomes -128.
        val verticalFactor = -(if (sdkInt > 26) viewConfiguration.scaledVerticalScrollFactor else screenDensity.dpToPx(64f))
        val horizontalFactor = -(if (sdkInt > 26) viewConfiguration.scaledHorizontalScrollFactor else screenDensity.dpToPx(64f))

        // Adds up the scroll deltas of every pointer in the event as packed offsets.
        val accumulatedDelta = event.pointers.fold(PointerOffset(0L)) { acc, change ->
            PointerOffset(PointerOffset.plus(acc.packedValue, (change as PointerChange).scrollDelta))
        }.packedValue

        // Scale x and y of the summed delta by the scroll factors and pack them again
        val scaledX = Float.fromBits((accumulatedDelta shr 32).toInt()) * horizontalFactor
        val scaledY = Float.fromBits((accumulatedDelta and 0xffffffffL).toInt()) * verticalFactor
        val delta = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xffffffffL)

        val pixels = animator.offsetToAxisValue(animator.reverseOffsetIfNeeded(delta))
        // A delta with no component on the animator's axis cannot fling.
        var canFlingInAllowedDirection = pixels != 0f

        if (canFlingInAllowedDirection) {
            canFlingInAllowedDirection = when {
                // Positive pixels need forward room and negative pixels need backward room.
                // Otherwise the delta is dropped.
                pixels > 0f -> animator.bounds.canScrollForward()
                else -> animator.bounds.canScrollBackward()
            }
        }

        if (!canFlingInAllowedDirection) return consumed
        // The timestamp comes from the first pointer's uptime.
        return deltaChannel.trySend(FlingDelta(delta, (event.pointers.first() as PointerChange).uptimeMillis)).isSuccess
    }
}
