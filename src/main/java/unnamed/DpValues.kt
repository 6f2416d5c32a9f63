/*
 * Compares and prints floats as Compose Dp values, and adds Density.roundToPx delegating to
 * DensityCalls.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

object DpValues {
    @JvmStatic fun equalsDp(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    @JvmStatic fun toDpString(value: Float): String = Dp(value).toString()
}

fun Density.roundToPx(dp: Float): Int = DensityCalls.roundToPx(this, dp)
