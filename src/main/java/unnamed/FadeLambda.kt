/*
 * When visible is true, animates the value to 1 over a 200 ms tween; otherwise snaps it to 0 at
 * once, with no animation.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class FadeLambda(
    private val visible: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        if (visible) {
            animatable.animateTo(1.0f, tween(200))
        } else {
            animatable.snapTo(0.0f)
        }
    }
}
