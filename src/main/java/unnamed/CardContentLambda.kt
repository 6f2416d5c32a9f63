/*
 * Draws a clickable surface around the given content. The caller's modifier gets a minimum touch
 * target, then a shape, a background colour adjusted for tonal elevation, a border and a shadow,
 * and then a ripple click handler. The content is placed in a Box that passes its minimum size on
 * to the content.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

object CardContentLambda {

    @Suppress("ktlint:standard:function-naming")
    @Composable
    operator fun invoke(
        modifier: Modifier,
        shape: Shape,
        color: Color,
        tonalElevation: Dp,
        border: BorderStroke?,
        shadowElevation: Dp,
        interactionSource: MutableInteractionSource?,
        enabled: Boolean,
        onClick: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        val sizedModifier = modifier.then(MinimumTouchTargetModifier)
        val density = LocalDensity.current
        // The background colour depends on the screen density and on tonalElevation, so the same
        // colour can look different at different elevations.
        val backgroundColor = tonalSurfaceColor(color, density, tonalElevation)
        val surfaceModifier = sizedModifier.surfaceStyle(shape, backgroundColor, border, shadowElevation)
        val indication = rippleIndication()
        // Because clickable is applied after surfaceStyle, the ripple and the click area cover the
        // styled, touch-target-sized surface.
        val clickableModifier =
            surfaceModifier.clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClick = onClick,
            )
        // propagateMinConstraints gives the content the Box's minimum size, so the content fills
        // at least the minimum touch target.
        Box(modifier = clickableModifier, propagateMinConstraints = true) {
            content()
        }
    }
}
