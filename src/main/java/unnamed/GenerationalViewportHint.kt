/*
 * Pairs a presented-items hint with its generation id.
 */
package unnamed

internal data class GenerationalViewportHint(
    val generationId: Int,
    val hint: PresentedItemsSnapshot
)
