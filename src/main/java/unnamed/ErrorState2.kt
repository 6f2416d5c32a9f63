package unnamed

import androidx.compose.ui.graphics.painter.Painter
import coil3.request.ErrorResult as LoadResult

/** Error state holding its painter and result. */
data class ErrorState2(
  override val painter: Painter?,
  val result: LoadResult
) : PainterState {
  /**
   * Prints as "Error(...)" instead of the data class's generated name.
   */
  override fun toString(): String = "Error(painter=$painter, result=$result)"
}
