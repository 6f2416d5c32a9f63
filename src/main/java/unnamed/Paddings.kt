package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * Java-callable forms of Foundation's padding modifiers under the names compiled callers use,
 * taking raw Floats (dp). By arity: one value pads all sides; two are horizontal and vertical;
 * four are start, top, end, bottom. A trailing Int is the compiled $default mask: a set bit i
 * leaves value i at the real default, 0.dp.
 */

private fun Float.masked(defaults: Int, bit: Int): Float = if (defaults and (1 shl bit) != 0) 0f else this

object Paddings {
    @JvmStatic fun all(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        symmetric(modifier, horizontal.masked(defaults, 0), vertical.masked(defaults, 1))
    @JvmStatic fun sides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun sides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        sides(modifier, start.masked(defaults, 0), top.masked(defaults, 1), end.masked(defaults, 2), bottom.masked(defaults, 3))

    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = all(modifier, all)
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = symmetric(modifier, horizontal, vertical)
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        symmetric(modifier, horizontal, vertical, defaults)
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        sides(modifier, start, top, end, bottom)
    @JvmStatic @JvmName("padding\$default")
    fun paddingDefaultMask(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        symmetric(modifier, horizontal, vertical, defaults)
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = all(modifier, all)
    @JvmStatic fun horizontal(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        symmetric(modifier, horizontal, vertical, defaults)
    @JvmStatic fun padSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        symmetric(modifier, horizontal, vertical, defaults)
    @JvmStatic fun symmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        symmetric(modifier, horizontal, vertical, defaults)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        symmetric(modifier, horizontal, vertical)
    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        symmetric(modifier, horizontal, vertical, defaults)
    @JvmStatic fun paddingSymmetricDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        symmetric(modifier, horizontal, vertical, defaults)
    @JvmStatic fun paddingSymmetricMasked(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        symmetric(modifier, horizontal, vertical, defaults)
    @JvmStatic fun paddingAxes(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        symmetric(modifier, horizontal, vertical)
    @JvmStatic fun paddingAxesDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        symmetric(modifier, horizontal, vertical, defaults)
    @JvmStatic fun paddingDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        symmetric(modifier, horizontal, vertical, defaults)
    @JvmStatic fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        sides(modifier, start, top, end, bottom, defaults)
    @JvmStatic fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        sides(modifier, start, top, end, bottom)
    @JvmStatic fun paddingSidesDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        sides(modifier, start, top, end, bottom, defaults)
    @JvmStatic fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        sides(modifier, start, top, end, bottom, defaults)
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        sides(modifier, start, top, end, bottom)
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        sides(modifier, start, top, end, bottom, defaults)
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        sides(modifier, start, top, end, bottom, defaults)

    /** PaddingValues(horizontal, vertical) in the compiled $default order: mask first. */
    @JvmStatic fun values(defaults: Int, horizontal: Float, vertical: Float): PaddingValues =
        PaddingValues(horizontal.masked(defaults, 0).dp, vertical.masked(defaults, 1).dp)
    @JvmStatic fun paddingValues(defaults: Int, horizontal: Float, vertical: Float): PaddingValues =
        values(defaults, horizontal, vertical)
    @JvmStatic fun values(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
}
