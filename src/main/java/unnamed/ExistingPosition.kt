/*
 * Pairs a Position with its liquidation price, which may be null, as a PositionLike.
 */
package unnamed

data class ExistingPosition(
    val position: Position,
    val liquidationPrice: String?,
) : PositionLike
