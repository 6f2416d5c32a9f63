package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import androidx.biometric.BiometricManager
import androidx.fragment.app.FragmentActivity
import java.util.UUID

/** Helpers over a context: sizes, theme colors, the host activity and device facts. */
object ContextUtil {
    @JvmStatic
    fun dp(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /** The color a theme attribute resolves to in the context's theme. */
    @JvmStatic
    fun getColorAttr(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.resourceId != 0) context.getColor(typedValue.resourceId) else typedValue.data
    }

    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    /** The system's status bar height, 0 where the platform names none. */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** The FragmentActivity a context is or wraps, or null. */
    @JvmStatic
    fun getHostActivity(context: Context): FragmentActivity? = ActivityUtils.findFragmentActivity(context)

    /** Keeps the screen of the context's activity on, or lets it turn off again. */
    @JvmStatic
    fun keepScreenOn(on: Boolean, context: Context) {
        var current: Context? = context
        while (current != null && current !is Activity) {
            current = (current as? ContextWrapper)?.baseContext
        }
        val window = (current as? Activity)?.window ?: return
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /** Whether a strong biometric can authenticate now (hardware present and enrolled). */
    @JvmStatic
    fun isBiometricAvailable(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

    /** A stable id of this device: a name-based UUID of its ANDROID_ID. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun deviceId(resolver: ContentResolver): String {
        val androidId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) ?: ""
        return UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
    }
}
