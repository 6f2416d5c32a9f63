/*
 * Lets Java code call Compose's padding, background, clip, rounded-corner and colour functions:
 * sizes come in as plain Float dp and colours as packed Long values, and each method turns them
 * into Dp and Color and passes them straight to Compose. Four objects hold the methods and keep no
 * state beyond constant fields. Within them many names carry the same overload set, body for body,
 * so a caller may use any of those names. dflt is the one shared step: it zeroes an argument whose
 * bit is set in a defaults mask. ColorPacking also turns ARGB numbers into packed colours and
 * back, and builds Material colour sets.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Colors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/*
 * Java-callable forms of Compose's padding, background, clip, rounded-shape and colour calls.
 * The real ones take Dp and Color value classes, so their JVM names are mangled and Java cannot
 * call them; these take the raw Float (dp) and Long (packed colour) that the compiled callers
 * pass. An overload ending in an Int "defaults" mask is the compiled $default call: a set bit i
 * means argument i was omitted and takes Compose's default (0.dp, RectangleShape).
 */

internal fun dflt(value: Float, defaults: Int, bit: Int): Float = if (defaults and (1 shl bit) != 0) 0f else value


/**
 * Holds sixteen padding groups with the same five forms: one value for all sides; horizontal and
 * vertical; four sides; and the last two again with a mask. It adds a PaddingValues form, three
 * colour-fill families and clip. A change made to one group's behaviour leaves the other groups as
 * they were.
 */
object PaddingModifiers {

    /**
     * .dp only wraps the number, with no scaling: 8f becomes 8.dp, which Compose turns into pixels
     * at layout using the screen density, so 16 px at density 2. Compose's padding throws on a
     * negative value.
     */
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    /**
     * horizontal goes to both start and end, and vertical to both top and bottom: (12f, 6f) gives
     * 12 dp left and right and 6 dp above and below.
     */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Bit 0 of the mask stands for horizontal and bit 1 for vertical; higher bits are not read.
     * With (12f, 6f), mask 1 gives 0 and 6, mask 3 gives no padding at all, and mask 0 matches the
     * form above. A Java call with three int values such as (8, 4, 8) resolves here, because there
     * is no three-Float form, and the last 8 acts as a mask whose bit 3 is ignored.
     */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    /**
     * start and end follow layout direction: in a right-to-left layout start is the right edge, so
     * (16f, 0f, 4f, 0f) puts 16 dp on the right there.
     */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask bits 0 to 3 stand for start, top, end and bottom, in that order. (8f, 4f, 8f, 4f) with
     * mask 5, binary 0101, zeroes start and end and keeps 4 dp above and below; bits from 4 up
     * change nothing.
     */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)
    /**
     * The PaddingValues already hold Dp, so they pass through with no conversion and no mask;
     * ColorPacking.paddingValues builds one from Floats.
     */
    @JvmStatic fun padding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /**
     * These are the same five forms as padding above. Despite the name nothing is made symmetric,
     * since the four-side form sets each side on its own: (2f, 0f, 10f, 0f) pads start by 2 dp and
     * end by 10 dp.
     */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 2 keeps the horizontal value and zeroes the vertical one: (6f, 9f) with mask 2 gives 6
     * dp at start and end and none above or below.
     */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 15 sets all four bits, so every side comes out 0 whatever values are passed.
     */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Another name for the same forms. Nothing here reads a default from elsewhere, so the only
     * default is the 0 dp a mask bit gives.
     */
    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * With mask 8 only bottom is dropped: (4f, 4f, 4f, 20f) gives 4 dp on three sides and none at
     * the bottom.
     */
    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * The one-value form puts the same amount on every side: 10f matches the four-side form called
     * with (10f, 10f, 10f, 10f).
     */
    @JvmStatic fun paddingDefaults(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingDefaults(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * A set bit wins over the value passed: (24f, 24f) with mask 1 still gives 0 at start and end,
     * so the 24 there is dropped.
     */
    @JvmStatic fun paddingDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    @JvmStatic fun paddingDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * A 0f value and a set bit end the same way, so (0f, 5f) unmasked equals (7f, 5f) with mask 1.
     */
    @JvmStatic fun paddingEach(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingEach(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    @JvmStatic fun paddingEach(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    /**
     * Fractions pass through untouched: 0.5f becomes half a dp, and Compose rounds each side to
     * whole pixels when it measures.
     */
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Each call returns a new Modifier chain with the padding appended; the receiver it was given
     * is left as it was.
     */
    @JvmStatic fun paddingEdges(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingEdges(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Java int arguments widen to Float here: (8, 4, 0) reaches this form as 8 dp at start and
     * end, 4 dp at top and bottom, with mask 0.
     */
    @JvmStatic fun paddingEdges(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 6, binary 0110, zeroes top and end: (3f, 3f, 3f, 3f) gives 3 dp at start and bottom
     * only.
     */
    @JvmStatic fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Modifiers apply in chain order: a background before this padding also paints the padded
     * band, while a background after it leaves the band unpainted.
     */
    @JvmStatic fun paddingEdgesDefaults(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingEdgesDefaults(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Bits from 2 up are not read in the two-axis forms, so mask 4 with (5f, 5f) keeps both
     * values.
     */
    @JvmStatic fun paddingEdgesDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingEdgesDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    @JvmStatic fun paddingEdgesDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * In this group too, the one-value form equals the two-axis one with the value given twice: 6f
     * matches (6f, 6f).
     */
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * With mask 0, dflt returns each value as passed, so (14f, 2f, 0) gives exactly what the
     * unmasked form gives.
     */
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 9, binary 1001, zeroes start and bottom: (5f, 6f, 7f, 8f) leaves 6 dp at the top and 7
     * dp at the end.
     */
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Same forms under a longer name; with four equal sides, the four-side form gives what the
     * one-value form gives.
     */
    @JvmStatic fun paddingSymmetricWithDefaults(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingSymmetricWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 3 clears both axes, so even large values such as (40f, 40f) add no padding.
     */
    @JvmStatic fun paddingSymmetricWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingSymmetricWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 10, binary 1010, zeroes top and bottom: (12f, 1f, 12f, 1f) keeps only the 12 dp at
     * start and end.
     */
    @JvmStatic fun paddingSymmetricWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Java sees these overloads under one name and picks one by the count and types of its
     * arguments: two Floats choose horizontal and vertical, and four choose each side.
     */
    @JvmStatic fun paddingWith(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingWith(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 2 with (0f, 30f) adds no padding at all: horizontal is 0 as passed and vertical is
     * cleared by the mask.
     */
    @JvmStatic fun paddingWith(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingWith(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    @JvmStatic fun paddingWith(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Despite the name, this group has the two-axis and four-side forms too, not only the
     * one-value form.
     */
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingAll(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * (1f, 3f) with mask 1 gives 0 horizontally and 3 dp vertically.
     */
    @JvmStatic fun paddingAll(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingAll(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 3 on (9f, 9f, 9f, 9f) clears start and top and keeps 9 dp at end and bottom.
     */
    @JvmStatic fun paddingAll(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Same forms again; a 0f value gives no inset on its side, and the other sides are unaffected.
     */
    @JvmStatic fun paddingFull(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingFull(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask -1 has every bit set, so both axes come out 0.
     */
    @JvmStatic fun paddingFull(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingFull(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 12, binary 1100, zeroes end and bottom: (2f, 2f, 9f, 9f) leaves 2 dp at start and top.
     */
    @JvmStatic fun paddingFull(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Whatever the word order in the name, the two-value form takes horizontal first and vertical
     * second, as in every group of this object.
     */
    @JvmStatic fun paddingVerticalHorizontal(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingVerticalHorizontal(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * (10f, 0f) with mask 1 adds no padding, since the only nonzero value is the masked one.
     */
    @JvmStatic fun paddingVerticalHorizontal(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingVerticalHorizontal(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 7 keeps only bottom: (1f, 2f, 3f, 4f) gives 4 dp at the bottom.
     */
    @JvmStatic fun paddingVerticalHorizontal(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Same forms under another name; start and end can still differ through the four-side form.
     */
    @JvmStatic fun symmetricPadding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 2 with (20f, 8f) keeps 20 dp at start and end and clears top and bottom.
     */
    @JvmStatic fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun symmetricPadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 1 on (6f, 2f, 6f, 2f) clears start only, leaving 2 dp at the top, 6 dp at the end and 2
     * dp at the bottom.
     */
    @JvmStatic fun symmetricPadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * The r overloads are the same five padding forms under a one-letter name.
     */
    @JvmStatic fun r(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun r(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 1 with (4f, 12f) gives 12 dp above and below and nothing at the sides.
     */
    @JvmStatic fun r(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun r(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 14, binary 1110, keeps only start: (5f, 5f, 5f, 5f) gives 5 dp at start.
     */
    @JvmStatic fun r(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * The c name carries both these five padding forms and the three colour-fill forms further
     * down; Java tells them apart by parameter types.
     */
    @JvmStatic fun c(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun c(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    @JvmStatic fun c(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun c(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    @JvmStatic fun c(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * The Long is read as ULong bit for bit and wrapped as Compose's packed Color, with no
     * conversion. It has to be a packed value already, such as ColorPacking.White, not a plain
     * ARGB number; ColorPacking.color turns one into the other.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    /**
     * Bit 1 of the mask stands for the shape; bit 0 is not read, so the colour is always used.
     * Mask 2 or a null shape gives RectangleShape: (color, circle, 2) paints a rectangle.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape?, defaults: Int): Modifier =
        modifier.background(Color(color.toULong()), if (shape == null || defaults and 2 != 0) RectangleShape else shape)
    /**
     * With no shape Compose fills the whole rectangle, the same as passing RectangleShape.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

    /**
     * fill repeats the three background forms under another name.
     */
    @JvmStatic fun fill(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    /**
     * A null shape falls back to RectangleShape even with mask 0, so a Java caller may pass null
     * for the shape.
     */
    @JvmStatic fun fill(modifier: Modifier, color: Long, shape: Shape?, defaults: Int): Modifier =
        modifier.background(Color(color.toULong()), if (shape == null || defaults and 2 != 0) RectangleShape else shape)
    @JvmStatic fun fill(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

    /**
     * A Java call c(m, 8) with an int literal picks this colour form over c(m, 8f)'s padding,
     * because int widens to long as the more specific choice; 8 is then read as a packed colour.
     */
    @JvmStatic fun c(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    @JvmStatic fun c(modifier: Modifier, color: Long, shape: Shape?, defaults: Int): Modifier =
        modifier.background(Color(color.toULong()), if (shape == null || defaults and 2 != 0) RectangleShape else shape)
    @JvmStatic fun c(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

    /**
     * Drawing after the clip is cut to the shape, so clip with ClipShapes.CIRCLE followed by a
     * background paints a disc.
     */
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

}


/**
 * Puts the colour-fill and clip forms first and adds five padding groups whose bodies match those
 * in PaddingModifiers. Here c clips, rather than padding or filling.
 */
object BackgroundModifiers {

    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    /**
     * Mask 3 also gives RectangleShape, since only bit 1 decides the shape.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape?, defaults: Int): Modifier =
        modifier.background(Color(color.toULong()), if (shape == null || defaults and 2 != 0) RectangleShape else shape)
    @JvmStatic fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

    /**
     * The shape cuts what this modifier's element and everything after it in the chain draws.
     */
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * c is a second name for clip in this object only; in PaddingModifiers the same name pads or
     * fills.
     */
    @JvmStatic fun c(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    /**
     * clipToBounds cuts drawing to the layout's own rectangle, with no shape to pass.
     */
    @JvmStatic fun clipToBounds(modifier: Modifier): Modifier = modifier.clipToBounds()

    /**
     * paddingSides repeats the five padding forms; the two-value form still pads top and bottom as
     * well as the sides.
     */
    @JvmStatic fun paddingSides(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingSides(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * (18f, 6f) with mask 2 gives 18 dp at start and end and nothing above or below.
     */
    @JvmStatic fun paddingSides(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 11, binary 1011, keeps only end: (4f, 4f, 8f, 4f) gives 8 dp at the end.
     */
    @JvmStatic fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * padded is the same set of five forms under another name.
     */
    @JvmStatic fun padded(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun padded(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 0 with (3f, 3f) gives 3 dp on all four sides, as the one-value form with 3f does.
     */
    @JvmStatic fun padded(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun padded(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 13, binary 1101, keeps only top: (2f, 6f, 2f, 2f) gives 6 dp at the top.
     */
    @JvmStatic fun padded(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * This group repeats PaddingModifiers.paddingSymmetric body for body under the same name, in a
     * different object.
     */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 1 with (8f, 8f) keeps 8 dp above and below and clears start and end.
     */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 4 clears end only: (10f, 10f, 10f, 10f) keeps 10 dp at start, top and bottom.
     */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Despite the name, every form here takes Float sizes like the rest; Java int values widen to
     * them.
     */
    @JvmStatic fun paddingInt(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingInt(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * A Java call (16, 0, 2) lands here with 16 dp at start and end, no vertical padding, and a
     * mask whose bit 1 clears an already zero vertical.
     */
    @JvmStatic fun paddingInt(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingInt(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 5 with (1f, 2f, 3f, 4f) clears start and end, leaving 2 dp at the top and 4 dp at the
     * bottom.
     */
    @JvmStatic fun paddingInt(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

}


/**
 * Holds packed colour constants, ARGB-to-packed conversions under several names, further padding
 * groups, and builders for Material colour sets whose Color parameters Java can't pass directly.
 */
object ColorPacking {

    /* Color.White/Black/LightGray and color.copy(alpha = ..) over packed colours, for Java callers. */
    @JvmField val White: Long = Color.White.value.toLong()
    /**
     * Compose's own Black as a packed Long, ready for the background, fill and c forms.
     */
    @JvmField val Black: Long = Color.Black.value.toLong()
    @JvmField val LightGray: Long = Color.LightGray.value.toLong()
    /**
     * The new alpha replaces the old one rather than scaling it: White with 0.5f gives
     * half-transparent white, and a colour already at 0.2 alpha given 0.5f ends at 0.5.
     */
    @JvmStatic fun copyWithAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    @JvmField val Unspecified: Long = Color.Unspecified.value.toLong()
    /**
     * Transparent has alpha 0, so a fill with it draws nothing visible.
     */
    @JvmField val Transparent: Long = Color.Transparent.value.toLong()

    /* A packed colour boxed as Compose's Color (for lists and slots typed Any), and back. */
    @JvmStatic fun box(color: Long): Any = Color(color.toULong())
    /**
     * Throws for null or anything that isn't a Color; a value boxed by box comes back as the same
     * Long.
     */
    @JvmStatic fun unbox(color: Any?): Long = (color as Color).value.toLong()
    /**
     * Gives Compose's own toString of the colour, which names its components and colour space.
     */
    @JvmStatic fun describe(color: Long): String = Color(color.toULong()).toString()

    /* Compose's PaddingValues(start, top, end, bottom) and PaddingValues(horizontal, vertical) with the
     * compiled $default mask first (a set bit i leaves argument i at 0.dp). */
    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
    /**
     * Here the mask comes first: paddingValues(2, 16f, 8f) gives 16 dp horizontally and 0
     * vertically, while the Modifier forms take their mask last.
     */
    @JvmStatic fun paddingValues(defaults: Int, horizontal: Float, vertical: Float): PaddingValues =
        PaddingValues(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    /**
     * f is the same call under a one-letter name, with the same argument order.
     */
    @JvmStatic fun f(defaults: Int, horizontal: Float, vertical: Float): PaddingValues = paddingValues(defaults, horizontal, vertical)

    /**
     * Compose's Color(Long) reads only the low 32 bits as ARGB and moves them into the top half of
     * the packed value: 0xFFFF0000 becomes 0xFFFF000000000000, and 0x1FFFF0000 gives the same, as
     * bit 32 is dropped.
     */
    @JvmStatic fun fromHex(argb: Long): Long = Color(argb).value.toLong()
    /**
     * The Int form needs no masking; an opaque colour written as a negative Int, such as
     * 0xFF00FF00.toInt(), packs the same way as its Long form.
     */
    @JvmStatic fun fromHex(argb: Int): Long = Color(argb).value.toLong()

    /**
     * The same conversion as fromHex under another name: opaque white 0xFFFFFFFF packs to the same
     * Long as White.
     */
    @JvmStatic fun packLong(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun packLong(argb: Int): Long = Color(argb).value.toLong()

    /**
     * The same conversion again: opaque black 0xFF000000 packs to the same Long as Black.
     */
    @JvmStatic fun colorOf(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun colorOf(argb: Int): Long = Color(argb).value.toLong()

    /**
     * The input is read with alpha in the top byte, so 0x00FFFFFF is a fully transparent white,
     * not an opaque one.
     */
    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun fromArgb(argb: Int): Long = Color(argb).value.toLong()

    /**
     * The result is what background, fill and c take; passing the raw ARGB number there instead
     * would be read as a packed value.
     */
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun color(argb: Int): Long = Color(argb).value.toLong()

    /**
     * Despite the name it also has a Long form, and both forms give the packed value.
     */
    @JvmStatic fun fromInt(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun fromInt(argb: Int): Long = Color(argb).value.toLong()

    /**
     * Despite the name it also takes an Int, converted the same way.
     */
    @JvmStatic fun fromLong(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun fromLong(argb: Int): Long = Color(argb).value.toLong()

    /**
     * Yet another name for the same ARGB-to-packed conversion.
     */
    @JvmStatic fun colorValue(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun colorValue(argb: Int): Long = Color(argb).value.toLong()

    /**
     * Despite the name the input is ARGB, alpha first: 0x80FF0000 is red at about half opacity,
     * not a colour with red in the alpha byte.
     */
    @JvmStatic fun rgba(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun rgba(argb: Int): Long = Color(argb).value.toLong()

    /**
     * The padding groups below repeat PaddingModifiers' five forms, body for body, in this object.
     */
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * (0f, 12f) with mask 1 gives 12 dp above and below; the masked horizontal was already 0.
     */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 3 on (6f, 6f, 6f, 6f) clears start and top and keeps 6 dp at end and bottom.
     */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Same forms as padding above; nothing in this group enforces equal sides.
     */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 2 with (7f, 3f) keeps 7 dp at start and end and clears top and bottom.
     */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 8 with (2f, 2f, 2f, 9f) clears only the 9 dp at the bottom.
     */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * The one-value form here equals the four-side form with the value given four times.
     */
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 3 with any values gives no padding.
     */
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 1 with (20f, 4f, 4f, 4f) clears only the 20 dp at start.
     */
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * paddingEdges repeats the five forms under the same name as in PaddingModifiers.
     */
    @JvmStatic fun paddingEdges(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingEdges(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * With mask 0, (9f, 1f) gives 9 dp at the sides and 1 dp above and below.
     */
    @JvmStatic fun paddingEdges(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 6 with (1f, 2f, 3f, 4f) clears top and end, leaving 1 dp at start and 4 dp at the
     * bottom.
     */
    @JvmStatic fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Same forms again; start and end follow layout direction in the four-side forms.
     */
    @JvmStatic fun paddingEach(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingEach(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Bit 2 isn't read in this form, so mask 4 with (4f, 4f) keeps both values.
     */
    @JvmStatic fun paddingEach(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 12 with (3f, 3f, 3f, 3f) clears end and bottom, leaving 3 dp at start and top.
     */
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Despite the name, only its third and fifth forms read a mask; the others have none.
     */
    @JvmStatic fun paddingWithMask(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingWithMask(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 1 with (10f, 2f) gives 2 dp above and below only.
     */
    @JvmStatic fun paddingWithMask(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingWithMask(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 9 with (2f, 5f, 2f, 5f) clears start and bottom, leaving 5 dp at the top and 2 dp at
     * the end.
     */
    @JvmStatic fun paddingWithMask(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * paddingHV carries the same five forms; the two-value form takes horizontal, then vertical.
     */
    @JvmStatic fun paddingHV(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 2 with (11f, 11f) keeps 11 dp at start and end only.
     */
    @JvmStatic fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingHV(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 15 clears every side, whatever the values passed.
     */
    @JvmStatic fun paddingHV(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * The only default here is the 0 dp a set mask bit gives; no other default value is read.
     */
    @JvmStatic fun paddingDefaults(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingDefaults(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 1 with (6f, 0f) adds no padding, since vertical is 0 as passed.
     */
    @JvmStatic fun paddingDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 10 with (8f, 2f, 8f, 2f) clears top and bottom, leaving 8 dp at start and end.
     */
    @JvmStatic fun paddingDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * paddingAxes has the four-side forms too, not only the two axes.
     */
    @JvmStatic fun paddingAxes(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingAxes(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * (5f, 15f) with mask 0 gives 5 dp at the sides and 15 dp above and below.
     */
    @JvmStatic fun paddingAxes(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingAxes(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 7 keeps only bottom: (1f, 1f, 1f, 6f) gives 6 dp at the bottom.
     */
    @JvmStatic fun paddingAxes(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Despite the name, this group also has the two-axis and four-side forms.
     */
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingAll(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 2 with (3f, 30f) keeps 3 dp at start and end and drops the 30 dp vertical.
     */
    @JvmStatic fun paddingAll(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingAll(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 14 keeps only start: (4f, 9f, 9f, 9f) gives 4 dp at start.
     */
    @JvmStatic fun paddingAll(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * symmetricPadding repeats the same five forms; the four-side form can still set start and end
     * apart.
     */
    @JvmStatic fun symmetricPadding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 1 with (12f, 12f) clears the sides and keeps 12 dp above and below.
     */
    @JvmStatic fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun symmetricPadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 5 with (7f, 1f, 7f, 1f) clears start and end, leaving 1 dp at top and bottom.
     */
    @JvmStatic fun symmetricPadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * paddingOf is the same five forms under another name.
     */
    @JvmStatic fun paddingOf(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingOf(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 3 with (2f, 2f) adds no padding.
     */
    @JvmStatic fun paddingOf(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingOf(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 11 keeps only end: (1f, 1f, 5f, 1f) gives 5 dp at the end.
     */
    @JvmStatic fun paddingOf(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Despite the name, only the third and fifth forms here take a mask.
     */
    @JvmStatic fun paddingMasked(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingMasked(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 0 with (2f, 8f) gives 2 dp at the sides and 8 dp above and below.
     */
    @JvmStatic fun paddingMasked(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingMasked(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 13 keeps only top: (3f, 10f, 3f, 3f) gives 10 dp at the top.
     */
    @JvmStatic fun paddingMasked(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * The same five forms under another name; only the mask forms can supply the 0 dp default.
     */
    @JvmStatic fun paddingSymmetricDefaults(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingSymmetricDefaults(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 2 with (9f, 4f) keeps 9 dp at start and end and clears the vertical 4.
     */
    @JvmStatic fun paddingSymmetricDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingSymmetricDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 4 with (6f, 6f, 6f, 6f) clears the end only.
     */
    @JvmStatic fun paddingSymmetricDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Despite the name, the forms here pad vertically too: (1f, 7f) gives 7 dp above and below.
     */
    @JvmStatic fun paddingHorizontal(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingHorizontal(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 1 with (7f, 7f) keeps only the vertical 7 dp.
     */
    @JvmStatic fun paddingHorizontal(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun paddingHorizontal(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 3 with (2f, 2f, 4f, 4f) leaves 4 dp at end and bottom.
     */
    @JvmStatic fun paddingHorizontal(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * pad repeats the five forms under a short name.
     */
    @JvmStatic fun pad(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun pad(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask -1 sets every bit and clears both axes.
     */
    @JvmStatic fun pad(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun pad(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 6 with (5f, 1f, 1f, 5f) clears top and end, leaving 5 dp at start and bottom.
     */
    @JvmStatic fun pad(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * applyPadding is the same five forms again, returning a new chain rather than changing the
     * one passed.
     */
    @JvmStatic fun applyPadding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun applyPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 0 with (0.5f, 0.5f) keeps half a dp on every side, which Compose rounds when measuring.
     */
    @JvmStatic fun applyPadding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun applyPadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 8 with (3f, 3f, 3f, 3f) clears only the bottom.
     */
    @JvmStatic fun applyPadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * The q overloads are the same five padding forms under a one-letter name.
     */
    @JvmStatic fun q(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun q(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Mask 2 with (14f, 6f) keeps only the 14 dp at start and end.
     */
    @JvmStatic fun q(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = dflt(horizontal, defaults, 0).dp, vertical = dflt(vertical, defaults, 1).dp)
    @JvmStatic fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
    /**
     * Mask 9 with (4f, 8f, 4f, 8f) clears start and bottom, leaving 8 dp at the top and 4 dp at
     * the end.
     */
    @JvmStatic fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dflt(start, defaults, 0).dp, dflt(top, defaults, 1).dp, dflt(end, defaults, 2).dp, dflt(bottom, defaults, 3).dp)

    /**
     * Converts back to a 32-bit ARGB Int, mapping a colour from another colour space into sRGB
     * first; White gives -1, the all-ones Int.
     */
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
    /**
     * Compose's relative luminance, from 0 for Black to 1 for White.
     */
    @JvmStatic fun luminance(color: Long): Float = Color(color.toULong()).luminance()

    /** Color(red, green, blue, alpha, colorSpace), packed. */
    @JvmStatic fun fromComponents(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Long =
        Color(red, green, blue, alpha, colorSpace).value.toLong()

    /** Material's lightColors() with every default. */
    @JvmStatic fun lightColors(): Colors = androidx.compose.material.lightColors()

    /* Constructors whose Color parameters make them synthetic to Java. */
    @JvmStatic fun colors(
        primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long, surface: Long,
        error: Long, onPrimary: Long, onSecondary: Long, onBackground: Long, onSurface: Long, onError: Long, isLight: Boolean,
    ): Colors = Colors(
        c(primary), c(primaryVariant), c(secondary), c(secondaryVariant), c(background), c(surface),
        c(error), c(onPrimary), c(onSecondary), c(onBackground), c(onSurface), c(onError), isLight,
    )
    /**
     * Handle colour first, then the selection background: selectionColors(x, copyWithAlpha(x,
     * 0.4f)) gives a handle in x and a 40% tint of it behind the selected text.
     */
    @JvmStatic fun selectionColors(handleColor: Long, backgroundColor: Long): TextSelectionColors =
        TextSelectionColors(c(handleColor), c(backgroundColor))
    /**
     * A null rippleAlpha leaves Material's own ripple alpha values; the opt-in is needed because
     * RippleConfiguration is marked experimental.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic fun rippleConfiguration(color: Long, rippleAlpha: RippleAlpha?): RippleConfiguration =
        RippleConfiguration(c(color), rippleAlpha)

    /**
     * Unpacks a Long for the builders above bit for bit, with no ARGB reading, so it takes the
     * packed values the conversions return.
     */
    private fun c(packed: Long): Color = Color(packed.toULong())
}


/**
 * Builds RoundedCornerShape from Float dp under eight names, each with the same three forms, and
 * keeps circle and rectangle shapes as fields.
 */
object ClipShapes {

    /**
     * One radius for all four corners: 12f rounds each corner by 12 dp.
     */
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
    /**
     * Corners go clockwise from top-start: topStart, topEnd, bottomEnd, bottomStart; in a
     * right-to-left layout start and end swap sides.
     */
    @JvmStatic fun rounded(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
    /**
     * Mask bits 0 to 3 follow that corner order. Mask 12 with (16f, 16f, 16f, 16f) squares the two
     * bottom corners and keeps the top two rounded, as for a sheet rising from the bottom.
     */
    @JvmStatic fun rounded(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): RoundedCornerShape =
        RoundedCornerShape(dflt(topStart, defaults, 0).dp, dflt(topEnd, defaults, 1).dp, dflt(bottomEnd, defaults, 2).dp, dflt(bottomStart, defaults, 3).dp)

    /**
     * roundedCorners builds the same shapes as rounded.
     */
    @JvmStatic fun roundedCorners(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
    @JvmStatic fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
    /**
     * Mask 3 with (8f, 8f, 8f, 8f) squares the top corners and keeps the bottom two rounded by 8
     * dp.
     */
    @JvmStatic fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): RoundedCornerShape =
        RoundedCornerShape(dflt(topStart, defaults, 0).dp, dflt(topEnd, defaults, 1).dp, dflt(bottomEnd, defaults, 2).dp, dflt(bottomStart, defaults, 3).dp)

    /**
     * roundedShape is the same three forms under another name.
     */
    @JvmStatic fun roundedShape(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
    @JvmStatic fun roundedShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
    /**
     * Mask 5 with (10f, 10f, 10f, 10f) squares topStart and bottomEnd, leaving the other diagonal
     * rounded.
     */
    @JvmStatic fun roundedShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): RoundedCornerShape =
        RoundedCornerShape(dflt(topStart, defaults, 0).dp, dflt(topEnd, defaults, 1).dp, dflt(bottomEnd, defaults, 2).dp, dflt(bottomStart, defaults, 3).dp)

    /**
     * Here dp is a method name that builds a shape; the .dp inside is Compose's conversion of the
     * radius.
     */
    @JvmStatic fun dp(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
    @JvmStatic fun dp(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
    /**
     * Mask 0 with (4f, 4f, 20f, 20f) rounds the bottom corners more than the top ones.
     */
    @JvmStatic fun dp(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): RoundedCornerShape =
        RoundedCornerShape(dflt(topStart, defaults, 0).dp, dflt(topEnd, defaults, 1).dp, dflt(bottomEnd, defaults, 2).dp, dflt(bottomStart, defaults, 3).dp)

    /**
     * of is the same three forms under another name.
     */
    @JvmStatic fun of(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
    @JvmStatic fun of(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
    /**
     * Mask 15 squares every corner, giving a rectangle.
     */
    @JvmStatic fun of(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): RoundedCornerShape =
        RoundedCornerShape(dflt(topStart, defaults, 0).dp, dflt(topEnd, defaults, 1).dp, dflt(bottomEnd, defaults, 2).dp, dflt(bottomStart, defaults, 3).dp)

    /**
     * roundedCorner repeats the forms of rounded.
     */
    @JvmStatic fun roundedCorner(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
    @JvmStatic fun roundedCorner(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
    /**
     * Mask 6 with (6f, 6f, 6f, 6f) squares topEnd and bottomEnd, leaving the start side rounded.
     */
    @JvmStatic fun roundedCorner(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): RoundedCornerShape =
        RoundedCornerShape(dflt(topStart, defaults, 0).dp, dflt(topEnd, defaults, 1).dp, dflt(bottomEnd, defaults, 2).dp, dflt(bottomStart, defaults, 3).dp)

    /**
     * In this object c builds a rounded shape, so ClipShapes.c(8f) makes a shape while
     * PaddingModifiers.c(m, 8f) pads.
     */
    @JvmStatic fun c(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
    @JvmStatic fun c(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
    /**
     * Mask 9 with (12f, 12f, 12f, 12f) squares topStart and bottomStart, leaving the end side
     * rounded.
     */
    @JvmStatic fun c(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): RoundedCornerShape =
        RoundedCornerShape(dflt(topStart, defaults, 0).dp, dflt(topEnd, defaults, 1).dp, dflt(bottomEnd, defaults, 2).dp, dflt(bottomStart, defaults, 3).dp)

    /**
     * a names both this method set and the circle field below; Java tells them apart as a call and
     * a field read.
     */
    @JvmStatic fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
    @JvmStatic fun a(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
    /**
     * Mask 10 with (5f, 5f, 5f, 5f) squares topEnd and bottomStart.
     */
    @JvmStatic fun a(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): RoundedCornerShape =
        RoundedCornerShape(dflt(topStart, defaults, 0).dp, dflt(topEnd, defaults, 1).dp, dflt(bottomEnd, defaults, 2).dp, dflt(bottomStart, defaults, 3).dp)

    /**
     * CIRCLE, circle and a all hold the same CircleShape object, so == between any two of them is
     * true.
     */
    @JvmField val CIRCLE: Shape = CircleShape
    @JvmField val circle: Shape = CircleShape
    @JvmField val a: Shape = CircleShape
    /**
     * RECTANGLE is the same RectangleShape that the background forms fall back to when their mask
     * drops the shape.
     */
    @JvmField val RECTANGLE: Shape = RectangleShape
}

