/*
 * Bundles several unrelated callbacks into one function object. The type byte picks the branch,
 * payload supplies the captured object, threshold the captured number, and the argument is cast to
 * whatever that branch expects. Types 0 to 3 return from their own branch, and any other type
 * value falls through to the animation-frame code at the end. If the payload or argument has the
 * wrong type for the chosen branch, the cast throws.
 */
package unnamed

import kotlin.math.roundToLong

class MultiStepAction(
    val payload: Any,
    val threshold: Float,
    val type: Byte
) : (Any?) -> Any? {
    /**
     * Same as the primary constructor, with threshold taken first.
     */
    constructor(threshold: Float, payload: Any, type: Byte) : this(payload, threshold, type)

    override fun invoke(p1: Any?): Any? {
        when (type.toInt()) {
            0 -> {
                val seen = payload as BackupSettings
                val vm = p1 as StatusItem
                // The item counts only while its status is exactly "waiting".
                val isWaiting = vm.status == "waiting"
                // Horizontal accepts thresholds up to and including 30, while the other
                // orientation accepts above 30 up to 90; a null orientation never matches.
                val inRange = if (vm.orientation != null) {
                    if (vm.orientation == ScrollAxis.Horizontal) {
                        threshold <= 30.0f
                    } else {
                        threshold > 30.0f && threshold <= 90.0f
                    }
                } else {
                    false
                }
                // The flag is sticky: once true it stays true. For example, a waiting vertical
                // item at threshold 45 sets it, and later calls keep it set.
                val c = seen.flag || isWaiting && inRange
                seen.flag = c
                // Returns the inverse, so the result is false from the first match onward.
                return !c
            }
            1 -> {
                val children = payload as ArrayList<*>
                val scope = p1 as LayoutScope

                for (child in children) {
                    // Each child gets the threshold truncated toward zero, so 12.9 becomes 12,
                    // then 0 and 0.0f.
                    scope.place(child as MeasuredChild, threshold.toInt(), 0, 0.0f)
                }

                return Unit
            }
            2 -> {
                // Two floats are packed into the high and low 32 bits of a long
                val transformOriginState = payload as StateCell
                val transformOrigin = p1 as PackedFloats
                // Both halves are scaled by threshold; for example, halves of 0.5 with threshold 2
                // give 1.0 and 1.0.
                val pivotFractionX = Float.fromBits((transformOrigin.packed shr 32).toInt()) * threshold
                val pivotFractionY = Float.fromBits((transformOrigin.packed and 0xffffffffL).toInt()) * threshold
                // The state is written only when a half actually differs, so an unchanged result
                // leaves the state untouched.
                if (Float.fromBits(((transformOriginState.value as PackedFloats).packed shr 32).toInt()) != pivotFractionX
                    || Float.fromBits(((transformOriginState.value as PackedFloats).packed and 0xffffffffL).toInt()) != pivotFractionY
                ) {
                    transformOriginState.value = PackedFloats(
                        (pivotFractionX.toRawBits().toLong() shl 32)
                                or (pivotFractionY.toRawBits().toLong() and 0xffffffffL)
                    )
                }
                return Unit
            }
            3 -> {
                val params = payload as SwitchColors
                val scope = p1 as Cancelable
                scope.drawContent()
                val canvas = scope.canvas
                // A zero threshold draws nothing after the content.
                if (Dimensions.isSame(threshold, 0.0f)) {
                    return Unit
                }
                val strokeWidth = canvas.density * threshold
                // The line sits half a stroke above the bottom edge so the whole stroke stays
                // inside. With density 2, threshold 1 and height 100, the stroke is 2 and lineY is
                // 99.
                val lineY = Float.fromBits((canvas.size and 0xffffffffL).toInt()) - strokeWidth / 2.0f

                DrawHelpers.drawLine(
                    scope,
                    params.color,
                    lineY.toRawBits().toLong() and 0xffffffffL,
                    (Float.fromBits((canvas.size shr 32).toInt()).toRawBits().toLong() shl 32)
                            or (lineY.toRawBits().toLong() and 0xffffffffL),
                    strokeWidth,
                    0.0f,
                    496
                )
                return Unit
            }
        }
        val blurAnimationState =
            payload as AnimationTransition
        val currentFrameMillis = p1 as Long
        // Frames are ignored while isChanged is true.
        if (!blurAnimationState.isChanged) {
            val firstFrameTimeMillis =
                blurAnimationState.startTime
            // Long.MIN_VALUE marks that no frame has been seen yet, so the first frame becomes the
            // start time and marks the target as running.
            if (firstFrameTimeMillis.value == Long.MIN_VALUE) {
                firstFrameTimeMillis.value = currentFrameMillis
                (blurAnimationState.target.runningState as MutableState2).value = true
            }
            val playTimeMillis = currentFrameMillis - firstFrameTimeMillis.value
            // Elapsed time is divided by threshold; 1000 ms at threshold 2 gives 500. A zero
            // threshold keeps the raw time and sets the scrub flag instead.
            val adjustedPlayTimeMillis = if (threshold != 0.0f) {
                (playTimeMillis.toDouble() / threshold).roundToLong()
            } else {
                playTimeMillis
            }
            val adjustedScrub = threshold == 0.0f
            blurAnimationState.rootTime = adjustedPlayTimeMillis
            blurAnimationState.advanceTo(adjustedPlayTimeMillis, adjustedScrub)
        }
        return Unit
    }

}
