/*
 * Drives a drag animation from the owner's current offset, or 0 when that offset is NaN, to the
 * anchor position of the given value. Each frame's position and velocity go to the drag scope, and
 * a NaN destination skips the animation.
 */
package unnamed

class AnimationSuspendFunction(private val owner: CameraSession, private val threshold: Float) :
    ComposeFunction4 {

    override suspend fun invoke(state: Any?, source: Any?, value: Any?) {
        val scope = state as DragScope
        val destination = (source as AnchorSet).positionOf(value)
        if (!destination.isNaN()) {
            var start = if (owner.offsetState.currentValue().isNaN()) 0f else owner.offsetState.currentValue()
            animate(start, destination, threshold, owner.animationSpec) { position, velocity ->
                scope.dragTo(position, velocity)
                start = position
            }
        }
    }
}
