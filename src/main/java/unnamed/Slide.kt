/*
 * Pairs a function from a Long to an offset with the spec that animates that offset.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec as FiniteAnimationSpec0
import androidx.compose.ui.unit.IntOffset as IntOffset0

data class Slide(
    val  slideOffset : (Long) -> IntOffset0,
    val animationSpec : FiniteAnimationSpec0<IntOffset0>,
)
