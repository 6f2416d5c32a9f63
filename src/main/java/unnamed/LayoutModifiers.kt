/*
 * Wraps Compose Foundation's size, padding, offset and wrap-content modifiers as Modifier2
 * extensions and Java-callable statics that take raw Float dp values. The common fill and
 * alignment cases return instances built once in the object, while other arguments build new
 * elements. All padding goes through paddingOf, which turns each NaN side into zero and picks
 * start/end or absolute left/right by rtlAware. The mask overloads read single bits through bit,
 * replace each argument whose bit is set with a default, and then delegate to the plain extension.
 */
package unnamed

import androidx.compose.foundation.layout.absolutePadding as layoutAbsolutePadding
import androidx.compose.foundation.layout.defaultMinSize as layoutDefaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight as layoutFillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize as layoutFillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth as layoutFillMaxWidth
import androidx.compose.foundation.layout.height as layoutHeight
import androidx.compose.foundation.layout.heightIn as layoutHeightIn
import androidx.compose.foundation.layout.offset as layoutOffset
import androidx.compose.foundation.layout.padding as layoutPadding
import androidx.compose.foundation.layout.size as layoutSize
import androidx.compose.foundation.layout.width as layoutWidth
import androidx.compose.foundation.layout.wrapContentHeight as layoutWrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize as layoutWrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth as layoutWrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/*
 * Foundation's size, padding and wrap-content modifiers (the fill/wrap/padding elements are
 * Foundation's FillElement, WrapContentElement and PaddingElement, reached through their public
 * modifier calls). The @JvmStatic forms take the raw Float (dp) that the compiled Java callers
 * pass; an overload ending in an Int mask is the compiled $default call (a set bit i leaves
 * argument i to its default). A NaN side is Dp.Unspecified: padding gives it 0.
 */

object LayoutModifiers {

    /**
     * Built once when the object is initialized; fillMaxWidth and the Java aliases further down
     * hand back this same instance instead of allocating a new fill element on each call.
     */
    @JvmField val fillHorizontal: Modifier2 = Modifier2.layoutFillMaxWidth(1f)

    @JvmField val fillVertical: Modifier2 = Modifier2.layoutFillMaxHeight(1f)

    @JvmField val fillBoth: Modifier2 = Modifier2.layoutFillMaxSize(1f)

    /**
     * Returned by alignHorizontal for Alignment.CenterHorizontally, which is also its default
     * argument.
     */
    val horizontalAlignStart = Modifier2.layoutWrapContentWidth(Alignment.CenterHorizontally)

    /**
     * Returned by alignHorizontal for Alignment.Start.
     */
    val horizontalAlignEnd = Modifier2.layoutWrapContentWidth(Alignment.Start)

    /**
     * Shared by alignVertical for CenterVertically, its default argument, and aliased as
     * WRAP_CONTENT below.
     */
    val verticalAlignBottom = Modifier2.layoutWrapContentHeight(Alignment.CenterVertically)

    val verticalAlignTop = Modifier2.layoutWrapContentHeight(Alignment.Top)

    /**
     * Shared by alignCenter for Alignment.Center, its default argument; alignCenterEnd below
     * serves Alignment.TopStart.
     */
    val alignCenterBoth = Modifier2.layoutWrapContentSize(Alignment.Center)

    val alignCenterEnd = Modifier2.layoutWrapContentSize(Alignment.TopStart)

    /**
     * Shifts where the content is placed by offsetX and offsetY dp without changing its measured
     * size, so siblings keep their positions.
     */
    @JvmStatic fun Modifier2.paddingOffset(offsetX: Float, offsetY: Float): Modifier2 {
        return this.layoutOffset(offsetX.dp, offsetY.dp)
    }

    @JvmStatic fun Modifier2.fillMaxSize(): Modifier2 = then(fillBoth)

    /**
     * A fraction of exactly 1F reuses fillHorizontal; any other value, for example 0.5F, builds a
     * new element that fills half of the incoming maximum width.
     */
    @JvmStatic fun Modifier2.fillMaxWidth(fraction: Float = 1F): Modifier2 {
        return then(
            when (fraction) {
                1F -> fillHorizontal
                else -> {
                    Modifier2.layoutFillMaxWidth(fraction)
                }
            },
        )
    }

    /**
     * Rtl-aware vertical padding only: start and end keep paddingOf's 0 default, so a value of 8F
     * gives 8dp on top and bottom and nothing at the sides.
     */
    @JvmStatic fun Modifier2.paddingVertical(value: Float): Modifier2 {
        return then(
            paddingOf(
                top = value,
                bottom = value,
                rtlAware = true,
            ),
        )
    }

    /**
     * Each side left at its NaN default becomes 0dp in paddingOf, and start and end are always 0.
     */
    @JvmStatic fun Modifier2.paddingVerticalHorizontal(
        vertical: Float = Float.NaN,
        horizontal: Float = Float.NaN
    ): Modifier2 {
        return then(
            paddingOf(
                top = vertical,
                bottom = horizontal,
                rtlAware = true,
            ),
        )
    }

    /**
     * Absolute padding of 18dp on top and bottom, with left and right at 0; because there are no
     * horizontal sides, the rtlAware choice does not change the result.
     */
    @JvmStatic fun Modifier2.paddingStandard(): Modifier2 {
        return then(
            paddingOf(
                top = 18F,
                bottom = 18F,
                rtlAware = false,
            )
        )
    }

    /**
     * Uses absolute padding, but with all four sides at 20dp, layout direction cannot change the
     * result.
     */
    @JvmStatic fun Modifier2.paddingAll20(): Modifier2 {
        return then(
            paddingOf(
                start = 20F,
                end = 20F,
                top = 20F,
                bottom = 20F,
                rtlAware = false,
            )
        )
    }

    /**
     * start is required and the other sides default to NaN, which becomes 0dp; because rtlAware is
     * false, start pads the left edge even in right-to-left layouts.
     */
    @JvmStatic fun Modifier2.paddingOptional(
        start: Float,
        top: Float = Float.NaN,
        end: Float = Float.NaN,
        bottom: Float = Float.NaN,
    ): Modifier2 {
        return then(
            paddingOf(
                start = start,
                top = top,
                end = end,
                bottom = bottom,
                rtlAware = false,
            ),
        )
    }

    /**
     * Puts the same padding on every side through the rtl-aware path; the padding and paddingAll
     * statics below also route here.
     */
    @JvmStatic fun Modifier2.paddingAllRounded(all: Float): Modifier2 {
        return then(
            paddingOf(
                start = all,
                top = all,
                end = all,
                bottom = all,
                rtlAware = true
            ),
        )
    }

    /**
     * horizontal goes to start and end, and vertical goes to top and bottom; for example, (16F,
     * 4F) gives 16dp sides with 4dp top and bottom.
     */
    @JvmStatic fun Modifier2.paddingSymmetricRounded(horizontal: Float, vertical: Float): Modifier2 {
        return then(
            paddingOf(
                start = horizontal,
                top = vertical,
                end = horizontal,
                bottom = vertical,
                rtlAware = true
            ),
        )
    }

    /**
     * All four sides are given explicitly and mapped to start/end by layout direction; a NaN side
     * still becomes 0dp.
     */
    @JvmStatic fun Modifier2.paddingRounded(
        start: Float,
        top: Float,
        end: Float,
        bottom: Float,
    ): Modifier2 {
        return then(
            paddingOf(
                start = start,
                top = top,
                end = end,
                bottom = bottom,
                rtlAware = true
            ),
        )
    }

    /**
     * Traced: mask 3 makes start and top NaN, which paddingOf turns into 0dp, giving padding (0,
     * 0, end, bottom); mask 0 gives (112, 48, end, bottom).
     */
    @JvmStatic fun Modifier2.paddingRoundedDefaults(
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

    /**
     * Sets equal start and end padding only, mirrored in right-to-left layouts; top and bottom
     * stay 0.
     */
    @JvmStatic fun Modifier2.paddingHorizontalAll(value: Float): Modifier2 {
        return then(
            paddingOf(
                start = value,
                end = value,
                rtlAware = true,
            )
        )
    }

    @JvmStatic fun Modifier2.paddingHorizontalPair(
        start: Float,
        end: Float
    ): Modifier2 {
        return then(
            paddingOf(
                start = start,
                end = end,
                rtlAware = true,
            )
        )
    }

    /**
     * A side left at its NaN default yields 0dp once paddingHorizontalPair reaches paddingOf.
     */
    @JvmStatic fun Modifier2.paddingHorizontalDefaults(
        start: Float = Float.NaN,
        end: Float = Float.NaN,
    ): Modifier2 {
        return paddingHorizontalPair(start = start, end = end)
    }

    /**
     * CenterVertically and Top reuse the shared verticalAlignBottom and verticalAlignTop; any
     * other vertical alignment, such as Bottom, builds a new wrap-content-height element.
     */
    @JvmStatic fun Modifier2.alignVertical(
        alignment: Alignment.Vertical = Alignment.CenterVertically
    ): Modifier2 {
        return then(
            when (alignment) {
                Alignment.CenterVertically -> verticalAlignBottom
                Alignment.Top -> verticalAlignTop
                else -> {
                    Modifier2.layoutWrapContentHeight(alignment)
                }
            },
        )
    }

    /**
     * Center and TopStart return the shared alignCenterBoth and alignCenterEnd; other alignments
     * build a new wrap-content-size element.
     */
    @JvmStatic fun Modifier2.alignCenter(
        alignment: Alignment = Alignment.Center
    ): Modifier2 {
        return then(
            when (alignment) {
                Alignment.Center -> alignCenterBoth
                Alignment.TopStart -> alignCenterEnd
                else -> {
                    Modifier2.layoutWrapContentSize(alignment)
                }
            },
        )
    }

    /**
     * CenterHorizontally and Start return the shared horizontalAlignStart and horizontalAlignEnd;
     * End or a custom alignment builds a new element.
     */
    @JvmStatic fun Modifier2.alignHorizontal(
        alignment: Alignment.Horizontal = Alignment.CenterHorizontally
    ): Modifier2 {
        return then(
            when (alignment) {
                Alignment.CenterHorizontally -> horizontalAlignStart
                Alignment.Start -> horizontalAlignEnd
                else -> {
                    Modifier2.layoutWrapContentWidth(alignment)
                }
            },
        )
    }

    /** Foundation's PaddingElement: rtlAware pads start/end, otherwise left/right; a NaN side is 0. */
    private fun paddingOf(
        start: Float = 0f,
        top: Float = 0f,
        end: Float = 0f,
        bottom: Float = 0f,
        rtlAware: Boolean,
    ): Modifier2 {
        // Converts one raw side to Dp before Foundation sees it, so 12F becomes 12.dp and NaN
        // becomes 0.dp.
        fun side(value: Float) = (if (value.isNaN()) 0f else value).dp
        return if (rtlAware) Modifier2.layoutPadding(side(start), side(top), side(end), side(bottom))
        else Modifier2.layoutAbsolutePadding(side(start), side(top), side(end), side(bottom))
    }

    /**
     * True when bit i is set: mask 2 gives false for i = 0 and true for i = 1. The infix and binds
     * tighter than !=, so the masking happens before the comparison.
     */
    private fun bit(mask: Int, i: Int) = mask and (1 shl i) != 0

    /* The Java callers' names for Foundation's shared elements and size calls. */

    @JvmField val fillMaxWidth: Modifier2 = fillHorizontal

    /**
     * FILL, FILL_MAX_SIZE, FULL_SIZE and defaultSize all alias the same fillBoth instance, while
     * fillMaxWidth and FULL_WIDTH alias fillHorizontal.
     */
    @JvmField val FILL: Modifier2 = fillBoth

    @JvmField val FILL_MAX_SIZE: Modifier2 = fillBoth

    @JvmField val FULL_SIZE: Modifier2 = fillBoth

    @JvmField val FULL_WIDTH: Modifier2 = fillHorizontal

    @JvmField val defaultSize: Modifier2 = fillBoth

    /**
     * Aliases verticalAlignBottom, the shared wrap-content-height element with CenterVertically
     * alignment.
     */
    @JvmField val WRAP_CONTENT: Modifier2 = verticalAlignBottom

    /**
     * These four Java entry points behave alike and delegate to fillMaxWidth, so a fraction of 1F
     * returns the shared fillHorizontal; the $default form takes no mask and uses the fraction as
     * given.
     */
    @JvmStatic fun fillMaxWidthFraction(modifier: Modifier2, fraction: Float): Modifier2 = modifier.fillMaxWidth(fraction)

    @JvmStatic fun `fillMaxWidthFraction$default`(modifier: Modifier2, fraction: Float): Modifier2 = modifier.fillMaxWidth(fraction)

    @JvmStatic fun fillWidth(modifier: Modifier2, fraction: Float): Modifier2 = modifier.fillMaxWidth(fraction)

    @JvmStatic fun c(modifier: Modifier2, fraction: Float): Modifier2 = modifier.fillMaxWidth(fraction)

    /**
     * height, withHeight, width, o, size and k convert the raw Float to dp and call Foundation's
     * fixed-size modifiers directly, with no shared instances.
     */
    @JvmStatic fun height(modifier: Modifier2, height: Float): Modifier2 = modifier.layoutHeight(height.dp)

    @JvmStatic fun withHeight(modifier: Modifier2, height: Float): Modifier2 = modifier.layoutHeight(height.dp)

    @JvmStatic fun width(modifier: Modifier2, width: Float): Modifier2 = modifier.layoutWidth(width.dp)

    @JvmStatic fun o(modifier: Modifier2, width: Float): Modifier2 = modifier.layoutWidth(width.dp)

    @JvmStatic fun size(modifier: Modifier2, size: Float): Modifier2 = modifier.layoutSize(size.dp)

    @JvmStatic fun k(modifier: Modifier2, size: Float): Modifier2 = modifier.layoutSize(size.dp)

    /**
     * Both all-side padding forms go through paddingAllRounded, so the padding is rtl-aware and a
     * NaN value gives 0dp.
     */
    @JvmStatic fun padding(modifier: Modifier2, all: Float): Modifier2 = modifier.paddingAllRounded(all)

    @JvmStatic fun paddingAll(modifier: Modifier2, all: Float): Modifier2 = modifier.paddingAllRounded(all)

    /**
     * Bit 0 zeroes horizontal and bit 1 zeroes vertical: mask 1 with (16F, 8F) gives 0dp at the
     * sides and 8dp at top and bottom.
     */
    @JvmStatic fun paddingSymmetricRounded(modifier: Modifier2, horizontal: Float, vertical: Float, mask: Int): Modifier2 =
        modifier.paddingSymmetricRounded(if (bit(mask, 0)) 0f else horizontal, if (bit(mask, 1)) 0f else vertical)

    @JvmStatic fun `paddingVerticalHorizontalDefaults$default`(modifier: Modifier2, horizontal: Float, vertical: Float, mask: Int): Modifier2 =
        modifier.paddingSymmetricRounded(if (bit(mask, 0)) 0f else horizontal, if (bit(mask, 1)) 0f else vertical)

    /**
     * Gives the same result as the $default form it calls.
     */
    @JvmStatic fun paddingVerticalHorizontalDefaults(modifier: Modifier2, horizontal: Float, vertical: Float, mask: Int): Modifier2 =
        `paddingVerticalHorizontalDefaults$default`(modifier, horizontal, vertical, mask)

    /**
     * A null alignment or a set bit 0 falls back to CenterVertically, which alignVertical maps to
     * the shared verticalAlignBottom.
     */
    @JvmStatic fun alignVertical(modifier: Modifier2, alignment: Alignment.Vertical?, mask: Int): Modifier2 =
        modifier.alignVertical(if (alignment == null || bit(mask, 0)) Alignment.CenterVertically else alignment)

    /**
     * Always centres with Alignment.Center, which returns the shared alignCenterBoth.
     */
    @JvmStatic fun alignCenter(modifier: Modifier2, mask: Int): Modifier2 = modifier.alignCenter()

    /**
     * wrap and wrapContent behave alike: a null alignment or a set bit 0 means Alignment.Center
     * and the shared alignCenterBoth.
     */
    @JvmStatic fun wrap(modifier: Modifier2, alignment: Alignment?, mask: Int): Modifier2 =
        modifier.alignCenter(if (alignment == null || bit(mask, 0)) Alignment.Center else alignment)

    @JvmStatic fun wrapContent(modifier: Modifier2, alignment: Alignment?, mask: Int): Modifier2 =
        modifier.alignCenter(if (alignment == null || bit(mask, 0)) Alignment.Center else alignment)

    @JvmStatic fun heightIn(modifier: Modifier2, min: Float, max: Float): Modifier2 = modifier.layoutHeightIn(min.dp, max.dp)

    /**
     * A set bit replaces that bound with Float.NaN.dp, which is Dp.Unspecified, and heightIn
     * treats it as no constraint; mask 2 keeps min and drops the max limit.
     */
    @JvmStatic fun heightIn(modifier: Modifier2, min: Float, max: Float, mask: Int): Modifier2 =
        modifier.layoutHeightIn(if (bit(mask, 0)) Float.NaN.dp else min.dp, if (bit(mask, 1)) Float.NaN.dp else max.dp)

    @JvmStatic fun minSize(modifier: Modifier2, minWidth: Float, minHeight: Float): Modifier2 =
        modifier.layoutDefaultMinSize(minWidth.dp, minHeight.dp)

    /**
     * Follows the same bit rule as heightIn: a set bit leaves that minimum as Dp.Unspecified, so
     * defaultMinSize applies no minimum on that axis.
     */
    @JvmStatic fun minSize(modifier: Modifier2, minWidth: Float, minHeight: Float, mask: Int): Modifier2 =
        modifier.layoutDefaultMinSize(if (bit(mask, 0)) Float.NaN.dp else minWidth.dp, if (bit(mask, 1)) Float.NaN.dp else minHeight.dp)

    @JvmStatic fun offset(modifier: Modifier2, x: Float, y: Float): Modifier2 = modifier.layoutOffset(x.dp, y.dp)

    /**
     * Unlike the size overloads, a set bit here gives 0.dp, which is offset's default, so mask 3
     * leaves the content in place.
     */
    @JvmStatic fun offsetWithDefaults(modifier: Modifier2, x: Float, y: Float, mask: Int): Modifier2 =
        modifier.layoutOffset(if (bit(mask, 0)) 0.dp else x.dp, if (bit(mask, 1)) 0.dp else y.dp)

}
