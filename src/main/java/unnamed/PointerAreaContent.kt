package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalElevationOverlay as LocalSurfaceColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

/**
 * PointerArea — draws the shaped, tinted background with its border and shadow,
 * groups the semantics, consumes pointer input and lays out the content in a Box.
 */
@Composable
private fun PointerArea(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    tonalElevation: Dp,
    border: BorderStroke?,
    shadowElevation: Dp,
    content: @Composable () -> Unit,
) {
    // The tint comes from the colors in the composition and the tonal elevation, so the same color
    // can look different at other elevations.
    val surfaceColors = LocalSurfaceColors.current
    val backgroundColor = tonalSurfaceColor(color, surfaceColors, tonalElevation)
    // propagateMinConstraints passes the Box's minimum size to the content, so the content fills
    // at least the surface's minimum. The Unit key keeps the pointer block from restarting on
    // recomposition.
    Box(
        modifier = modifier
            .surfaceBackground(shape, backgroundColor, border, shadowElevation)
            .semantics(mergeDescendants = false) { isTraversalGroup = true }
            .pointerInput(Unit) {},
        propagateMinConstraints = true,
    ) {
        content()
    }
}
