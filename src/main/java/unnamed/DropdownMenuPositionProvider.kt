/*
 * Places a popup next to an anchor. Sizes are packed into Longs, with width or x in the high 32
 * bits and height or y in the low 32 bits. Horizontal candidates are tried in layout-direction
 * order. Vertical candidates are tried in the order below, above, centred, then bottom-aligned.
 * The first candidate that fits inside the window wins. Vertical checks keep a margin of 48 passed
 * through density.N. The chosen rectangle goes to onPositionCalculated, then the packed position
 * is returned.
 */
package unnamed

data class DropdownMenuPositionProvider(
    val contentOffset: Long,
    val density: w85,
    val onPositionCalculated: (anchorBounds: e09, menuBounds: e09) -> Unit = { _, _ -> },
) : eue {
    override fun f(
        anchorBounds: e09,
        windowSize: Long,
        layoutDirection: nx9,
        popupContentSize: Long,
    ): Long {
        val verticalMargin = density.N(48.0f)

        // contentOffset holds two Float bit patterns, the x offset in the high half and the y
        // offset in the low half.
        val tfxOffsetX = density.N(Float.fromBits((contentOffset shr 32).toInt()))
        val tfyOffsetY = density.N(Float.fromBits((contentOffset and 0xFFFFFFFFL).toInt()))

        val leftX = anchorBounds.a + tfxOffsetX
        val rightX = anchorBounds.c - tfxOffsetX - (popupContentSize shr 32).toInt()
        // The third LTR fallback is 0 when the anchor starts left of the window, otherwise flush
        // with the right edge.
        val edgeX = if (anchorBounds.a < 0) 0 else ((windowSize shr 32).toInt() - (popupContentSize shr 32).toInt())
        val windowWidth = (windowSize shr 32).toInt()
        val options = if (layoutDirection == nx9.Ltr) {
            listOf(leftX, rightX, edgeX)
        } else {
            listOf(rightX, leftX, if (anchorBounds.c > windowWidth) (windowSize shr 32).toInt() - (popupContentSize shr 32).toInt() else 0)
        }
        // For example, take window width 1080, popup width 400, anchor a=800, c=1000 and no
        // offset. leftX = 800 would end at 1200 and fails. rightX = 600 fits, so x = 600.
        val x = options.firstOrNull { it >= 0 && it + (popupContentSize shr 32).toInt() <= windowWidth } ?: rightX

        // The below position is clamped so it never sits above the top margin.
        val below = maxOf(anchorBounds.d + tfyOffsetY, verticalMargin)
        val topY = anchorBounds.b - tfyOffsetY - (popupContentSize and 0xFFFFFFFF).toInt()
        val centerY = anchorBounds.b - (popupContentSize and 0xFFFFFFFF).toInt() / 2
        val bottomY = (windowSize and 0xFFFFFFFF).toInt() - (popupContentSize and 0xFFFFFFFF).toInt() - verticalMargin
        val yOptions = listOf(below, topY, centerY, bottomY)
        val windowHeight = (windowSize and 0xFFFFFFFF).toInt()
        val popupHeight = (popupContentSize and 0xFFFFFFFF).toInt()
        // If no candidate fits, topY is used even though it overflows.
        val y = yOptions.firstOrNull {
            it >= verticalMargin && it + popupHeight <= windowHeight - verticalMargin
        } ?: topY

        onPositionCalculated(
            anchorBounds,
            e09(x, y, x + (popupContentSize shr 32).toInt(), y + (popupContentSize and 0xFFFFFFFF).toInt()),
        )

        // Masking y keeps a negative value from filling the high bits that hold x.
        return ((x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL))
    }

    override fun toString(): String =
        "DropdownMenuPositionProvider(contentOffset=${kl5.a(contentOffset)}, density=$density, onPositionCalculated=$onPositionCalculated)"
}
