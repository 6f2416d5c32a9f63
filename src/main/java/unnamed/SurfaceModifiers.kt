/*
 * Material surface helpers: one picks the colour a surface shows at an elevation, the other builds
 * the modifier chain that draws its shadow, border, fill and clip in one shape.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material.ElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Only the theme's surface colour is tinted, and only when an overlay is given; any other colour,
 * or a null overlay, comes back unchanged.
 */
@Composable
fun tonalSurfaceColor(color: Color, overlay: ElevationOverlay?, elevation: Dp): Color =
    if (color == MaterialTheme.colors.surface && overlay != null) overlay.apply(color, elevation) else color

/**
 * The order matters. The shadow layer comes first with clip off, so the shadow falls outside the
 * shape. Then come the border and the fill, and the clip comes last so content stays in the shape.
 * Zero elevation adds no layer.
 */
fun Modifier.surfaceBackground(shape: Shape, color: Color, border: BorderStroke?, elevation: Dp): Modifier =
    this.then(if (elevation > 0.dp) Modifier.graphicsLayer { shadowElevation = elevation.toPx(); this.shape = shape; clip = false } else Modifier)
        .then(if (border != null) Modifier.border(border, shape) else Modifier)
        .background(color, shape)
        .clip(shape)
