package unnamed

/**
 * Common cases reuse these shared elements instead of allocating new ones on each call.
 */
object LayoutModifiers {

    /**
     * A fraction of 1f fills the whole axis.
     */
    val fillHorizontal = BorderElement(Axis.Horizontal, 1f)

    val fillVertical = BorderElement(Axis.Vertical, 1f)

    val fillBoth = BorderElement(Axis.Both, 1f)

    /**
     * The first AlignmentCallback argument is 12 for every horizontal element, 13 for vertical and
     * 14 for both. Keep it paired with the Axis, as the fallback branches below do.
     */
    val horizontalAlignStart = AlignmentElement(Axis.Horizontal, AlignmentCallback(12, Gravity.CenterHorizontally), Gravity.CenterHorizontally)

    val horizontalAlignEnd = AlignmentElement(Axis.Horizontal, AlignmentCallback(12, Gravity.Bottom), Gravity.Bottom)

    val verticalAlignBottom = AlignmentElement(Axis.Vertical, AlignmentCallback(13, Gravity.CenterVertically), Gravity.CenterVertically)

    val verticalAlignTop = AlignmentElement(Axis.Vertical, AlignmentCallback(13, Gravity.Start), Gravity.Start)

    val alignCenterBoth = AlignmentElement(Axis.Both, AlignmentCallback(14, Gravity.Center), Gravity.Center)

    val alignCenterEnd = AlignmentElement(Axis.Both, AlignmentCallback(14, Gravity.BottomStart), Gravity.BottomStart)

    fun Modifier2.paddingOffset(offsetX: Float, offsetY: Float): Modifier2 {
        return this.then(
            SizeElement(
                size = offsetX,
                offset = offsetY
            )
        )
    }

    /**
     * Always reuses the shared fillBoth element.
     */
    fun Modifier2.fillMaxSize(): Modifier2 = then(fillBoth)

    /**
     * Only a fraction of exactly 1F reuses fillHorizontal. Any other value, such as 0.5F,
     * allocates a new BorderElement.
     */
    fun Modifier2.fillMaxWidth(fraction: Float = 1F): Modifier2 {
        return then(
            when (fraction) {
                1F -> fillHorizontal
                else -> {
                    BorderElement(Axis.Horizontal, fraction)
                }
            },
        )
    }

    fun Modifier2.paddingVertical(value: Float): Modifier2 {
        return then(
            PaddingElement(
                top = value,
                bottom = value,
                rtlAware = true,
            ),
        )
    }

    fun Modifier2.paddingVerticalHorizontal(
        vertical: Float = Float.NaN,
        horizontal: Float = Float.NaN
    ): Modifier2 {
        return then(
            PaddingElement(
                top = vertical,
                bottom = horizontal,
                rtlAware = true,
            ),
        )
    }

    /**
     * Sets 18 on top and bottom only, with rtlAware off, unlike most helpers here.
     */
    fun Modifier2.paddingStandard(): Modifier2 {
        return then(
            PaddingElement(
                top = 18F,
                bottom = 18F,
                rtlAware = false,
            )
        )
    }

    fun Modifier2.paddingAll20(): Modifier2 {
        return then(
            PaddingElement(
                start = 20F,
                end = 20F,
                top = 20F,
                bottom = 20F,
                rtlAware = false,
            )
        )
    }

    /**
     * Only start is required. Sides left out default to NaN.
     */
    fun Modifier2.paddingOptional(
        start: Float,
        top: Float = Float.NaN,
        end: Float = Float.NaN,
        bottom: Float = Float.NaN,
    ): Modifier2 {
        return then(
            PaddingElement(
                start = start,
                top = top,
                end = end,
                bottom = bottom,
                rtlAware = false,
            ),
        )
    }

    /**
     * Sets the same value on all four sides, with rtlAware on.
     */
    fun Modifier2.paddingAllRounded(all: Float): Modifier2 {
        return then(
            PaddingElement(
                start = all,
                top = all,
                end = all,
                bottom = all,
                rtlAware = true
            ),
        )
    }

    fun Modifier2.paddingSymmetricRounded(horizontal: Float, vertical: Float): Modifier2 {
        return then(
            PaddingElement(
                start = horizontal,
                top = vertical,
                end = horizontal,
                bottom = vertical,
                rtlAware = true
            ),
        )
    }

    fun Modifier2.paddingRounded(
        start: Float,
        top: Float,
        end: Float,
        bottom: Float,
    ): Modifier2 {
        return then(
            PaddingElement(
                start = start,
                top = top,
                end = end,
                bottom = bottom,
                rtlAware = true
            ),
        )
    }

    /**
     * For example, mask 8 gives paddingRounded(112, 48, end, NaN), and mask 3 gives (NaN, NaN,
     * end, bottom). Bits other than 1, 2 and 8 have no effect.
     */
    fun Modifier2.paddingRoundedDefaults(
        end: Float,
        bottom: Float,
        mask: Int,
    ): Modifier2 {
        // A set mask bit leaves that side as NaN; otherwise start and top are fixed at 112 and 48
        return paddingRounded(
            if ((mask and 1) != 0) Float.NaN else 112F,
            if ((mask and 2) != 0) Float.NaN else 48F,
            end,
            if ((mask and 8) != 0) Float.NaN else bottom,
        )
    }

    fun Modifier2.paddingHorizontalAll(value: Float): Modifier2 {
        return then(
            PaddingElement(
                start = value,
                end = value,
                rtlAware = true,
            )
        )
    }

    fun Modifier2.paddingHorizontalPair(
        start: Float,
        end: Float
    ): Modifier2 {
        return then(
            PaddingElement(
                start = start,
                end = end,
                rtlAware = true,
            )
        )
    }

    /**
     * Delegates to paddingHorizontalPair. Any side not given is passed as NaN.
     */
    fun Modifier2.paddingHorizontalDefaults(
        start: Float = Float.NaN,
        end: Float = Float.NaN,
    ): Modifier2 {
        return paddingHorizontalPair(start = start, end = end)
    }

    /**
     * The default and Gravity.Start reuse shared elements. Any other alignment allocates a new
     * vertical element.
     */
    fun Modifier2.alignVertical(
        alignment: VerticalAlignment = Gravity.CenterVertically
    ): Modifier2 {
        return then(
            when (alignment) {
                Gravity.CenterVertically -> verticalAlignBottom
                Gravity.Start -> verticalAlignTop
                else -> {
                    AlignmentElement(Axis.Vertical, AlignmentCallback(13, alignment), alignment)
                }
            },
        )
    }

    /**
     * Gravity.Center and Gravity.BottomStart reuse shared elements. Others allocate a new element
     * on both axes.
     */
    fun Modifier2.alignCenter(
        alignment: TwoAxisAlignment = Gravity.Center
    ): Modifier2 {
        return then(
            when (alignment) {
                Gravity.Center -> alignCenterBoth
                Gravity.BottomStart -> alignCenterEnd
                else -> {
                    AlignmentElement(Axis.Both, AlignmentCallback(14, alignment), alignment)
                }
            },
        )
    }

    /**
     * The default and Gravity.Bottom reuse shared elements. Others allocate a new horizontal
     * element.
     */
    fun Modifier2.alignHorizontal(
        alignment: HorizontalAlignment = Gravity.CenterHorizontally
    ): Modifier2 {
        return then(
            when (alignment) {
                Gravity.CenterHorizontally -> horizontalAlignStart
                Gravity.Bottom -> horizontalAlignEnd
                else -> {
                    AlignmentElement(Axis.Horizontal, AlignmentCallback(12, alignment), alignment)
                }
            },
        )
    }

}
