package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/*
 * Java-callable forms of Density's conversions (the real ones take or return Dp, so their JVM
 * names are mangled): dp given and returned as the raw Float the compiled callers use.
 */
object DensityCalls {
    @JvmStatic fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

    @JvmStatic fun toPx(density: Density, dp: Int): Float = with(density) { dp.dp.toPx() }

    @JvmStatic fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

    @JvmStatic fun toDp(density: Density, px: Float): Float = with(density) { px.toDp().value }

    @JvmStatic fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }
}
