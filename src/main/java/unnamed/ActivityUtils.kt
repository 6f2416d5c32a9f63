package unnamed

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.net.Uri
import android.provider.DocumentsContract
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import one.mixin.android.extension.ToastDuration

/** Small helpers over contexts, activities and views. */
object ActivityUtils {
    /** dp converted to whole pixels for the context's display. */
    @JvmStatic
    fun dp(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dp(context, dp)

    /** Whether the context's configuration is in night (dark) mode. */
    @JvmStatic
    fun isNightMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun clipboardManager(context: Context): ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /** The view's top edge in screen coordinates. */
    @JvmStatic
    fun viewTop(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }

    /** Height of the navigation bar at the bottom of the activity's window (0 before insets arrive). */
    @JvmStatic
    fun bottomInset(activity: Activity): Int = navigationBarHeight(activity.window.decorView)

    @JvmStatic
    fun statusBarHeight(view: View): Int =
        ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0

    @JvmStatic
    fun navigationBarHeight(view: View): Int =
        ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0

    /** The FragmentActivity a context is or wraps, or null when there is none. */
    @JvmStatic
    fun findFragmentActivity(context: Context): FragmentActivity? {
        var current: Context? = context
        while (current != null) {
            if (current is FragmentActivity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /**
     * A readable path for a document tree uri, e.g. "primary:Mixin/Backup" gives "Mixin/Backup";
     * other uris give their path.
     */
    @JvmStatic
    fun getDisplayPath(context: Context, uri: Uri): String {
        val documentId = if (DocumentsContract.isTreeUri(uri)) DocumentsContract.getTreeDocumentId(uri) else uri.path ?: uri.toString()
        return documentId.substringAfter(':')
    }

    /**
     * Shows text as a toast for duration, the short one when null. The compiled callers pass the
     * default-argument mask as defaults.
     */
    @JvmStatic
    fun showToast(context: Context, text: CharSequence, duration: ToastDuration?, defaults: Int) {
        AppState.showToast(duration ?: ToastDuration.Short, context, text)
    }

    /**
     * A permission the user refused: says so, and with toSettings opens the app's settings page,
     * where it can be granted.
     */
    @JvmStatic
    fun onPermissionDenied(toSettings: Boolean, context: Context) {
        AppState.showToast(ToastDuration.Long, context, context.getString(one.mixin.android.R.string.permission_denied))
        if (toSettings) {
            context.startActivity(
                android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }
}
