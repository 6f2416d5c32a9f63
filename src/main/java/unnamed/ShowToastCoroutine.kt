/*
 * Shows a long toast with one fixed string resource. From API 30 it delegates to
 * ToastDuration.showToast; below that it builds a Toast, centers its message text and shows it.
 */
package unnamed

import android.os.Build
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import one.mixin.android.extension.ToastDuration
import unnamed.AppContextProvider as ResultUtil
import unnamed.BuilderFinisher as ToastViews
import unnamed.StringResources as AndroidUtils

class ShowToastCoroutine {
    suspend fun run(): Any? {
        val duration = ToastDuration.Long
        val context = AppContext.context
        val message = AndroidUtils.getString(ResultUtil.appContext(), 2132017560)
        // From API 30, the view of a text toast cannot be fetched, so the centering path runs only
        // on older versions.
        return if (Build.VERSION.SDK_INT >= 30) {
            duration.showToast(ResultUtil.appContext(), message)
        } else {
            Toast.makeText(
                ResultUtil.appContext(),
                message,
                duration.value,
            ).apply {
                (ToastViews.findView(this, android.R.id.message) as TextView).gravity = Gravity.CENTER
                // apply returns the Toast, so on older versions the shown Toast is the result.
                show()
            }
        }
    }
}
