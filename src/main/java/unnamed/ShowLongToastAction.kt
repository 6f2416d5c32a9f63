/*
 * Returns a suspend block that shows the unknown-error string as a long toast. From API 30 the
 * helper shows it; on older versions the toast is built directly and its message view is centered
 * before showing.
 */
package unnamed

import android.os.Build
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.R
import one.mixin.android.extension.ToastDuration
import unnamed.AppState as ToastHelper

object ShowLongToastAction {
    operator fun invoke(): suspend CoroutineScope.() -> Unit = {
        val duration = ToastDuration.Long
        val appContext = AppContext.context
        val text = StringResolver2.getString(AppContextProvider.get(), R.string.unknown_error_description)
        if (Build.VERSION.SDK_INT >= 30) {
            // The helper receives the duration, the context and the resolved text.
            ToastHelper.showToast(duration, AppContextProvider.get(), text)
        } else {
            val toast = Toast.makeText(AppContextProvider.get(), text, duration.value())
            // 17 centers the message text
            (ToastHelper.findView(toast, android.R.id.message) as TextView).setGravity(17)
            toast.show()
        }
    }
}
