/*
 * Holds a thumbnail's screen rectangle, clip, corner radii, drawable, content size and scale type,
 * plus a callback that toggles the source view's visibility.
 */
package unnamed

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.widget.ImageView

data class MediaThumbLocation(
    @JvmField val screenRect: RectF,
    @JvmField val clipRect: RectF,
    @JvmField val cornerRadii: FloatArray,
    @JvmField val drawable: Drawable?,
    @JvmField val contentWidth: Int,
    @JvmField val contentHeight: Int,
    @JvmField val scaleType: ImageView.ScaleType,
    val setSourceVisible: (Boolean) -> Unit,
) {
    /**
     * True when either rectangle has zero or negative width or height.
     */
    fun isEmpty(): Boolean {
        return (((this.screenRect.width() <= 0f) || (this.screenRect.height() <= 0f)) || ((this.clipRect.width() <= 0f) || (this.clipRect.height() <= 0f)))
    }

    companion object {
        /**
         * Eight zeros, shared as a default radii array.
         */
        @JvmField
        val ZERO_CORNER_RADII = FloatArray(8) { 0.0f }
    }
}
