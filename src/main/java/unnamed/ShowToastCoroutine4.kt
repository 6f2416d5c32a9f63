package unnamed

import android.os.Build
import android.widget.TextView
import android.widget.Toast
import one.mixin.android.extension.ToastDuration

/**
 * When shouldShowToast allows, shows a long toast with a resolved string: on API 30 and later
 * through ToastDuration.showToast, below that through a Toast whose message text is centered.
 */
suspend fun SignBridge.showToast() {
    val host = this

    if (!host.shouldShowToast()) {
        return
    }

    val success = ToastDuration.Long
    val message = StringResolver.getString(AppState.defaultContext, 2132018054)
    // From API 30 text toasts no longer expose their view, so the centering below is done only on
    // older versions.
    if (Build.VERSION.SDK_INT >= 30) {
        success.showToast(AppState.defaultContext, message)
        return
    }
    val toast: Toast = Toast.makeText(AppState.defaultContext, message, success.toastLength)
    // 17 is Gravity.CENTER, centering the text inside the message view.
    toast.findView<TextView>(android.R.id.message).gravity = 17
    toast.show()
}
