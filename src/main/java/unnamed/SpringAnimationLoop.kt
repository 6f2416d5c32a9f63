package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls [spring] on every frame while [state] lies within [bounds] of either edge,
 * faster the deeper it is inside that edge zone.
 *
 * @param spring  the scroller to drive
 * @param state   holds the current position
 * @param bounds  size of the edge zone
 */
fun springAnimationLoop(spring: SpringScroller, state: FloatValue, bounds: Float): suspend CoroutineScope.() -> Unit = {
    var lastFrameNanos = withFrameNanos { it }
    while (true) {
        val frameNanos = withFrameNanos { it }
        // Scrolling scales with elapsed time, not frame count; a 16,666,667 ns gap gives about
        // 0.0167 s.
        val deltaSeconds = (frameNanos - lastFrameNanos) / 1_000_000_000f
        val objectivity = state.value
        var triggerIt = false
        if (objectivity < bounds) {
            // For example, bounds 100 and position 25 give ratio 0.75 and force 15. Positions
            // below zero clamp to 1, giving at most 20.
            val pullRatio = (bounds - objectivity) / bounds
            val clamped = pullRatio.coerceIn(-1f, 1f)
            val force = clamped * 20f
            triggerIt = spring.scrollBy(spring.scrollSpeed() * force * deltaSeconds)
        } else if (objectivity > (spring.viewportSize - bounds)) {
            // For example, viewport 1000, bounds 100 and position 950 give (900 - 950) / 100 =
            // -0.5, so force is -10.
            val pullRatio = ((spring.viewportSize - bounds) - objectivity) / bounds
            val clamped = pullRatio.coerceIn(-1f, 1f)
            val force = clamped * 20f

            val smallerDelta = spring.scrollSpeed() * force * deltaSeconds
            triggerIt = spring.scrollBy(smallerDelta)
        }

        // onScrolled runs only when scrollBy reports that it moved.
        if (triggerIt) {
            spring.onScrolled(state.value)
        }
        lastFrameNanos = frameNanos
    }
}
