/*
 * Animates a scroll toward index start. It records the coerced index as the target and, for a
 * distant target, snaps close to it first. It then animates from 0 to the target's offset plus
 * dragOffset, with each step handled by ScrollStepHandler.
 */
package unnamed

import kotlin.math.abs

internal suspend fun scrollAnimation(dp: DecayFunction, owner: ScrollOwner, start: Int,     dragOffset: Float, animationSpec: ShapeSpecProvider) {

    val spring = SpringFunction(dp, owner, 1.toByte())
    val item = PagerHelper.defaults

    val n = owner.coerceIndex(start)
    owner.targetIndexState.update(n)
    val forward = start > owner.currentIndex

    // The number of items from the current one through the last visible one. For example, current
    // 4 and last visible 6 give 3.
    val prefetchCount = spring.lastVisibleIndex() - owner.currentIndex + 1
    // a far-away target is approached by jumping near it first
    if ((if (forward) start > spring.lastVisibleIndex() else start < owner.currentIndex) && abs
            (start - owner.currentIndex) >= 3
    ) {
        // The snap point is one visible span short of start, clamped so it never passes the
        // current index. For example, current 4, count 3 and start 20 snap to 17.
        val prefetchDistance = if (forward) {
            val i = start - prefetchCount
            if (i < owner.currentIndex) owner.currentIndex else i
        } else {
            val i = start + prefetchCount
            if (i > owner.currentIndex) owner.currentIndex else i
        }
        spring.snapTo(prefetchDistance)
    }



    val targetOffsetPx = spring.offsetOf(start) + dragOffset
    val ref = FloatRef()
    Arithmetic.animate(0.0f, targetOffsetPx, animationSpec, ScrollStepHandler(ref, spring, 24.toByte()))
}
