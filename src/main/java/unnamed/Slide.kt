package unnamed

/**
 * Pairs the offset for a Long input with the finite spec that animates it.
 */
data class Slide(
    val  slideOffset : (Long) -> IntOffset0,
    val animationSpec : FiniteAnimationSpec0<IntOffset0>,
)
