/*
 * Restarts a viewport animation from where it is now: the point reached so far becomes the new
 * start, a new target is chosen, and progress runs from 0 to 1 over 220 ms, linearly.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset as Point2D
import kotlin.math.max
import kotlin.math.min

private suspend fun Animatable<Float, AnimationVector1D>.animateViewport(
    currentFlow: MutableState<Point2D>,
    targetFlow: MutableState<Point2D>,
    clamp: Boolean,
    maxCoord: Point2D
) {
    val startFrom = currentFlow.value
    val target = targetFlow.value
    val fraction = value
    val pt = Point2D(
        (target.x - startFrom.x) * fraction + startFrom.x,
        (target.y - startFrom.y) * fraction + startFrom.y
    )

    var newTarget = maxCoord
    if (clamp) {
        // x is capped at maxCoord.x and y is raised to at least maxCoord.y: pt (50, 10) with
        // maxCoord (30, 20) gives (30, 20).
        newTarget = Point2D(min(pt.x, maxCoord.x), max(pt.y, maxCoord.y))
    }

    if (newTarget == targetFlow.value || (clamp && newTarget == pt)) {
        return
    }

    currentFlow.value = pt
    targetFlow.value = newTarget
    snapTo(0f)
    animateTo(1f, tween(220, easing = LinearEasing))
}
