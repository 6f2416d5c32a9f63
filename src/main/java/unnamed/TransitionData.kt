/*
 * Optional transition effects, a hold flag that defaults to false, and an effects map that is
 * empty by default.
 */
package unnamed

data class TransitionData(
    val fade: Fade? = null,
    val slide: Slide? = null,
    val changeSize: ChangeSizeData? = null,
    val scale: Scale? = null,
    val veil: Veil? = null,
    val hold: Boolean = false,
    val effectsMap: Map<String, Any?> = emptyMap()
)
