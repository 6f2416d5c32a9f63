/*
 * Turns window insets into Compose padding by reading each side in pixels and converting it to dp
 * with the stored density. For example, a 48 px bottom inset at density 2 gives 24.dp.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

internal data class InsetsPaddingValues(
    val insets: WindowInsets,
    val density: Density
) : PaddingValues {
    override fun calculateBottomPadding(): Dp = with(density) { insets.getBottom(this).toDp() }

    /**
     * Left and right depend on layout direction, so RTL layouts can map sides differently.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = with(density) { insets.getLeft(this, layoutDirection).toDp() }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = with(density) { insets.getRight(this, layoutDirection).toDp() }

    override fun calculateTopPadding(): Dp = with(density) { insets.getTop(this).toDp() }
}
