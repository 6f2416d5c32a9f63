/*
 * Smoothly scrolls so the anchor's x position plus 3 dp sits at the viewport's centre, clamped to
 * the scroll range.
 */
package unnamed

internal suspend fun LayoutState.scrollToOffset(anchor: AnchorBounds?, density: ScreenDensity, viewport: IntValueState) {

        if (anchor == null || viewport.intValue <= 0) {
            return
        }

        // the upper 32 bits of the packed position hold the x coordinate
        val anchorX = Float.fromBits((anchor.packedPosition() shr 32).toInt())
        // For example, anchorX 500, viewport 400 and 3 dp of 9 px give an offset of 309.
        val absoluteOffset = roundToPixel(density.dpToPx(3.0f) + anchorX - viewport.intValue / 2.0f)
        val scrollToOffset = clamp(absoluteOffset, 0, maxValue.intValue)

        smoothScrollBy(scrollToOffset - value.intValue, ScrollAnimationSpec(7, null))
    }
