package unnamed

import android.content.Context
import android.content.res.Configuration

/** Orientation and screen-size facts that sheets and dialogs lay themselves out by. */
object LandscapeUtil {
    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** A tablet: the shorter side of the screen is at least 600dp. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** The screen height in pixels for the current orientation. */
    @JvmStatic
    fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = screenHeight(context)
}
