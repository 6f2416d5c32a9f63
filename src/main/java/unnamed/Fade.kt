package unnamed

/**
 * Pairs an alpha with its FadeSpec. Equality compares both fields.
 */
data class Fade(
    val alpha: Float,
    val animationSpec: FadeSpec,
)
