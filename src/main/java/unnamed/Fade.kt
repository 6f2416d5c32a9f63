/*
 * Immutable data pair of an alpha value and a finite float animation spec.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec

data class Fade(
    val alpha: Float,
    val animationSpec: FiniteAnimationSpec<Float>,
)
