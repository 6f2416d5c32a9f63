/*
 * Drives two animators from a RoundRect's horizontal edges, snapping them into place on the first
 * call and animating them afterwards; a null rect returns at once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun AnimateVisibilityCoroutine(scope: CoroutineScope, segment2: RoundRect?, animatorIn: AnimationStateHolder, animatorOut: AnimationStateHolder, visibleState: MutableState<Boolean>) {
    if (segment2 == null) return
    val start = segment2.left
    val end = segment2.right

    if (!visibleState.value) {
        animatorIn.snapTo(start)
        // The out animator tracks width, so left 10 and right 30 gives 20.
        animatorOut.snapTo(end - start)
        visibleState.value = true
    } else {
        val spec = ShapeSpecProvider.createWithDefaultLimit(400.0f, null, 4)
        scope.launch {
            // The in animator runs in its own coroutine, so both animators move together with the
            // same spec.
            runVisibilityTransition(animatorIn, segment2, spec)
        }
        val delta = end - start
        animatorOut.animate(delta, spec)
    }
}
