package unnamed

import kotlin.math.max
import kotlin.math.min

private suspend fun AnimationStateHolder.animateViewport(
    currentFlow: MutableState<Point2D>,
    targetFlow: MutableState<Point2D>,
    clamp: Boolean,
    maxCoord: Point2D
) {
    val startFrom = currentFlow.value
    val target = targetFlow.value
    val fraction = currentValue()
    // Point shown now, e.g. start (0,0), target (10,20), fraction 0.5 gives (5,10).
    val pt = Point2D(
        (target.x - startFrom.x) * fraction + startFrom.x,
        (target.y - startFrom.y) * fraction + startFrom.y
    )

    var newTarget = maxCoord
    if (clamp) {
        newTarget = Point2D(min(pt.x, maxCoord.x), max(pt.y, maxCoord.y))
    }

    if (newTarget == targetFlow.value || (clamp && newTarget == pt)) {
        return
    }

    currentFlow.value = pt
    targetFlow.value = newTarget
    // Progress restarts at zero, so the new tween runs from pt to newTarget.
    snapTo(0f)
    animate(1f, tween(220, easing = LinearEasing))
}
