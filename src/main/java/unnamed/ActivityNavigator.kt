package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Context, activity and fragment helpers the screens share: dp conversion, screen and inset
 * metrics, theme queries, the clipboard, main-thread posting, opening URLs and showing fragments
 * in an activity's container. Java callers call the static forms.
 */
object ActivityNavigator {

    /** The app's fragment container id (R.id.container), the default for added fragments. */
    private const val CONTAINER_ID = 2131362341

    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    // ---- dimensions ----

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    @JvmStatic
    fun dp(context: Context, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun dpValue(context: Context, dp: Float): Int = dpToPx(context, dp)

    /** A width limit given in dp, in pixels. */
    @JvmStatic
    fun getMaxWidth(context: Context, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun getTouchSlop(context: Context): Int = ViewConfiguration.get(context).scaledTouchSlop

    /** The full display size in pixels (real metrics, including system bars). */
    @JvmStatic
    fun getDisplaySize(context: Context): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        if (Build.VERSION.SDK_INT >= 30) {
            val bounds = windowManager.currentWindowMetrics.bounds
            point.set(bounds.width(), bounds.height())
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealSize(point)
        }
        return point
    }

    /** The size of the app's display area in pixels. */
    @JvmStatic
    fun getScreenSize(context: Context): Point {
        val metrics = context.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun screenSize(context: Context): Point = getScreenSize(context)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = systemDimen(context, "navigation_bar_height")

    /** The status bar height: the view's top system-bar inset, or the platform dimension. */
    @JvmStatic
    fun statusBarHeight(view: View): Int {
        val insets = ViewCompat.getRootWindowInsets(view)
        return insets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top
            ?: systemDimen(view.context, "status_bar_height")
    }

    /** The view's bottom system-bar inset, or -1 while the view has no window insets. */
    @JvmStatic
    fun bottomInset(view: View): Int {
        val insets = ViewCompat.getRootWindowInsets(view) ?: return -1
        return insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
    }

    /** The y of the view's top edge on the screen. */
    @JvmStatic
    fun topOnScreen(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }

    private fun systemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    // ---- configuration and theme ----

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isNightMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isLightTheme(context: Context): Boolean = !isNightMode(context)

    /** Dynamic (wallpaper) colours exist from Android 12. */
    @JvmStatic
    fun isDynamicColorAvailable(context: Context): Boolean = Build.VERSION.SDK_INT >= 31

    // ---- clipboard ----

    @JvmStatic
    fun getClipboardManager(context: Context): ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @JvmStatic
    fun getClipboard(context: Context): ClipboardManager = getClipboardManager(context)

    @JvmStatic
    fun copyText(context: Context, text: CharSequence?) {
        getClipboardManager(context).setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /** Shows text in a short toast. */
    @JvmStatic
    fun show(context: Context, text: CharSequence?) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    // ---- activities and threads ----

    /** The activity the context is or wraps, or null. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun getActivity(context: Context?): FragmentActivity? = findActivity(context) as? FragmentActivity

    /** Runs block with the context on the main thread: now when already there, else posted. */
    @JvmStatic
    fun runOnUiThread(context: Context, block: Function1<Context, Any?>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke(context)
        } else {
            mainHandler.post { block.invoke(context) }
        }
    }

    @JvmStatic
    fun runOnMain(context: Context, block: Function1<Context, Any?>) = runOnUiThread(context, block)

    /**
     * Opens url in the app that handles it (a browser for web links); its scheme in small letters
     * (Mixin:// or Https://, a keyboard's capital), as Android matches schemes case-sensitively.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String, tag: Any?, defaults: Int) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndNormalize(Uri.parse(url))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** Opens url, the support page through SupportLinks (tracked as analyticsId from source). */
    @JvmStatic
    fun openUrl(context: Context, url: String, analyticsId: String?, source: String) {
        if (SupportLinks.isSupportUrl(url)) SupportLinks.openSupport(context, analyticsId, source) else openUrl(context, url, null, 0)
    }

    // ---- fragments ----

    /** Adds fragment on top in the activity's containerId, reachable back by backTag. */
    @JvmStatic
    fun showFragment(owner: FragmentActivity, fragment: Fragment, containerId: Int, backTag: String) {
        owner.supportFragmentManager.beginTransaction()
            .add(containerId, fragment, backTag)
            .addToBackStack(backTag)
            .commitAllowingStateLoss()
    }

    /** Shows fragment over host in its activity's container. */
    @JvmStatic
    fun showFragment(host: Fragment, fragment: Fragment, tag: String) {
        showFragment(host.requireActivity(), fragment, CONTAINER_ID, tag)
    }

    @JvmStatic
    fun navigateTo(host: Fragment, fragment: Fragment, tag: String) = showFragment(host, fragment, tag)

    @JvmStatic
    fun navTo(host: Fragment, fragment: Fragment, tag: String) = showFragment(host, fragment, tag)

    /** Replaces the content of the activity's containerId with fragment. */
    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int, tag: String) {
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .commitAllowingStateLoss()
    }

    /**
     * Hides from (or, for a child fragment, its ancestor in the activity's fragments) and adds to in
     * the container (id; R.id.container when bit 8 of defaults is set),
     * reachable back by tag.
     */
    @JvmStatic
    fun addFragment(activity: FragmentActivity, from: Fragment, to: Fragment, tag: String, id: Int, extra: Any?, defaults: Int) {
        val containerId = if (defaults and 8 != 0) CONTAINER_ID else id
        activity.supportFragmentManager.beginTransaction()
            .hide(generateSequence(from) { it.parentFragment }.last())
            .add(containerId, to, tag)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}
