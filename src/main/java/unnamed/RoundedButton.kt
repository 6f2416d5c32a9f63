/*
 * Passes onClick, modifier, enabled, shape, padding and content straight to Material's Button. It
 * overrides only elevation and colors. Shape defaults to 32 dp rounded corners, and padding to
 * Material's default.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A flat button of the sheets: [backgroundColor] in [shape], no elevation. */
@Composable
fun RoundedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(32.dp),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    backgroundColor: Color,
    content: @Composable RowScope.() -> Unit,
) {
    // Sets all five elevation states (default, pressed, disabled, hovered, focused) to 0 dp. The
    // disabled background equals the enabled one, so disabling keeps the background, and only the
    // content color follows buttonColors' disabled default.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        contentPadding = contentPadding,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, disabledBackgroundColor = backgroundColor),
        content = content,
    )
}
