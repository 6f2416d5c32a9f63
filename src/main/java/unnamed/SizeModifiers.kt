/*
 * Each method takes the modifier to extend and returns it with one Foundation size modifier
 * chained on, turning each dp Float into Dp with .dp; nothing is kept between calls. The masked
 * overloads decide per argument, either through dpOrUnspecified, which gives Dp.Unspecified when
 * bit `bit` of defaults is set and value.dp otherwise, or through an inline test of bit 0. Two
 * objects hold these forwarders, and DimensionHelper repeats SizeModifiers' members except the two
 * one-argument fill forms.
 */
package unnamed

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * Java-callable forms of Foundation's size modifiers, taking the raw Float (dp) that compiled
 * callers pass (the real ones take Dp, so their JVM names are mangled). An overload ending in an
 * Int "defaults" mask is the compiled $default call: a set bit i leaves argument i to the real
 * default (Dp.Unspecified for the in-range bounds, fraction 1, centred alignment).
 */

internal fun dpOrUnspecified(value: Float, defaults: Int, bit: Int): Dp =
    if (defaults and (1 shl bit) != 0) Dp.Unspecified else value.dp

object SizeModifiers {
    /**
     * Sets a preferred height that the incoming constraints still clamp, so 100f inside a parent
     * at most 60 dp high ends up 60 dp.
     */
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    /**
     * One value serves both sides: size(m, 48f) gives a preferred 48 x 48 dp.
     */
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    /**
     * fraction scales the incoming maximum width: 0.5 against a 400 px maximum gives 200 px.
     */
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /**
     * Same call as fillMaxWidth(modifier, fraction), as is fillMaxWidthFraction below.
     */
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxWidthFraction(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /**
     * Uses Foundation's default fraction 1, the full incoming maximum width.
     */
    @JvmStatic fun fillMaxWidthDefault(modifier: Modifier, defaults: Int): Modifier = modifier.fillMaxWidth()
    /**
     * A set bit 0 replaces fraction with 1: defaults 1 with fraction 0.3 fills the whole space,
     * while defaults 0 fills 30 percent of each maximum.
     */
    @JvmStatic fun fillMaxSize(modifier: Modifier, fraction: Float, defaults: Int): Modifier =
        modifier.fillMaxSize(if (defaults and 1 != 0) 1f else fraction)
    /**
     * defaultMinSize applies a minimum only where the incoming minimum constraint is 0, so a
     * parent's own nonzero minimum wins.
     */
    @JvmStatic fun minSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(minWidth.dp, minHeight.dp)
    @JvmStatic fun widthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)
    /**
     * Bit 0 leaves min unconstrained and bit 1 does the same for max: defaults 2 with min 48f
     * gives at least 48 dp and no upper bound.
     */
    @JvmStatic fun widthIn(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.widthIn(dpOrUnspecified(min, defaults, 0), dpOrUnspecified(max, defaults, 1))
    /**
     * Delegates to the masked widthIn above, so both names behave the same.
     */
    @JvmStatic fun widthInWithDefaults(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        widthIn(modifier, min, max, defaults)
    /**
     * Bits 0 to 3 map to minWidth, minHeight, maxWidth and maxHeight; defaults 12 (bits 2 and 3)
     * keeps both minimums and drops both maximums.
     */
    @JvmStatic fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, defaults: Int): Modifier =
        modifier.sizeIn(
            dpOrUnspecified(minWidth, defaults, 0), dpOrUnspecified(minHeight, defaults, 1),
            dpOrUnspecified(maxWidth, defaults, 2), dpOrUnspecified(maxHeight, defaults, 3),
        )
    /**
     * A null align is treated like a set bit 0, and both give Alignment.CenterVertically.
     */
    @JvmStatic fun wrapContentHeight(modifier: Modifier, align: Alignment.Vertical?, defaults: Int): Modifier =
        modifier.wrapContentHeight(if (align == null || defaults and 1 != 0) Alignment.CenterVertically else align)
    /**
     * Same rule as wrapContentHeight, with Alignment.Center as the fallback for both axes.
     */
    @JvmStatic fun wrapContent(modifier: Modifier, align: Alignment?, defaults: Int): Modifier =
        modifier.wrapContentSize(if (align == null || defaults and 1 != 0) Alignment.Center else align)
    /**
     * These one-argument fill forms have no counterpart in DimensionHelper.
     */
    @JvmStatic fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    @JvmStatic fun fillMaxSize(modifier: Modifier): Modifier = modifier.fillMaxSize()
}

/**
 * Matches SizeModifiers' methods of the same signature call for call; its widthInWithDefaults
 * reaches its own masked widthIn.
 */
object DimensionHelper {
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxWidthFraction(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxWidthDefault(modifier: Modifier, defaults: Int): Modifier = modifier.fillMaxWidth()
    @JvmStatic fun fillMaxSize(modifier: Modifier, fraction: Float, defaults: Int): Modifier =
        modifier.fillMaxSize(if (defaults and 1 != 0) 1f else fraction)
    @JvmStatic fun minSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(minWidth.dp, minHeight.dp)
    @JvmStatic fun widthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)
    @JvmStatic fun widthIn(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.widthIn(dpOrUnspecified(min, defaults, 0), dpOrUnspecified(max, defaults, 1))
    @JvmStatic fun widthInWithDefaults(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        widthIn(modifier, min, max, defaults)
    @JvmStatic fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, defaults: Int): Modifier =
        modifier.sizeIn(
            dpOrUnspecified(minWidth, defaults, 0), dpOrUnspecified(minHeight, defaults, 1),
            dpOrUnspecified(maxWidth, defaults, 2), dpOrUnspecified(maxHeight, defaults, 3),
        )
    @JvmStatic fun wrapContentHeight(modifier: Modifier, align: Alignment.Vertical?, defaults: Int): Modifier =
        modifier.wrapContentHeight(if (align == null || defaults and 1 != 0) Alignment.CenterVertically else align)
    @JvmStatic fun wrapContent(modifier: Modifier, align: Alignment?, defaults: Int): Modifier =
        modifier.wrapContentSize(if (align == null || defaults and 1 != 0) Alignment.Center else align)
}
