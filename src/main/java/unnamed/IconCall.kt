package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Material 3 Icon for the Java composables (see ImageComposable): the tint comes in packed as the
 * Long of a Color; without one the icon takes LocalContentColor, as Icon does by default.
 */
object IconCall {
    @Composable
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, defaultTint: Boolean) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier,
            tint = if (defaultTint) LocalContentColor.current else Color(tint.toULong()),
        )
    }
}
