/*
 * Exposes a painter property that may be null.
 */
package unnamed

import androidx.compose.ui.graphics.painter.Painter

interface PainterState {
    val painter: Painter?
}
