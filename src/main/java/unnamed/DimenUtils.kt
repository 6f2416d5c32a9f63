package unnamed

import android.content.res.Resources

/**
 * Density-independent pixels to pixels on the device's display (the system resources' density,
 * so no Context is needed), rounded to the nearest pixel.
 */
object DimenUtils {
    @JvmStatic fun dp(value: Int): Int = dpToPx(value.toFloat())

    @JvmStatic fun dp(value: Float): Int = dpToPx(value)

    @JvmStatic fun dpToPx(value: Int): Int = dpToPx(value.toFloat())

    @JvmStatic fun dpToPx(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
