/*
 * Wraps an Android Bitmap as a Coil Image so Coil can size, draw, compare and cache it. Width,
 * height and drawing come straight from the wrapped bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas

class BitmapImage(val bitmap: Bitmap) : coil3.Image {
    /**
     * A recycled bitmap throws IllegalStateException through error. If allocationByteCount itself
     * throws, the size is estimated as width × height × bytes per pixel.
     */
    override val size: Long get() {
        return if (bitmap.isRecycled) {
            error("Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}")
        } else {
            try {
                bitmap.allocationByteCount.toLong()
            } catch (ignore: Exception) {
                // Fall back to an estimate from the pixel config.
                val config = bitmap.config
                // Example: a 100 × 50 RGB_565 bitmap gives 100 × 50 × 2 = 10,000 bytes. Configs
                // not listed, such as ARGB_8888, count 4 bytes per pixel.
                val bytesPerPixel = when {
                    config == Bitmap.Config.ALPHA_8 -> 1
                    config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
                    config == Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                (bitmap.width * bitmap.height * bytesPerPixel).toLong()
            }
        }
    }

    override val width: Int get() = bitmap.width

    override val height: Int get() = bitmap.height

    override val shareable: Boolean get() = true

    override fun draw(canvas: Canvas) {
        // Draws at the canvas origin with no Paint, so any scaling must come from the canvas.
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    /**
     * Equal only to another BitmapImage wrapping an equal bitmap; shareable is constant, so hashCode
     * stays consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when (other) {
            is BitmapImage -> bitmap == other.bitmap
            else -> false
        }
    }

    override fun hashCode(): Int {
        return bitmap.hashCode() * 31 + shareable.hashCode()
    }

    override fun toString(): String {
        return "BitmapImage(bitmap=$bitmap, shareable=$shareable)"
    }
}
