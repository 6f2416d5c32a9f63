/*
 * Dismisses the progress dialog, then shows and returns a long toast whose text is a string
 * resource formatted with the exception's message.
 */
package unnamed

import android.app.ProgressDialog
import android.os.Build
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment as HostFragment
import one.mixin.android.extension.ToastDuration

suspend fun showErrorToast(fragment: HostFragment, pd: ProgressDialog, e: Exception): Toast {
    pd.dismiss()
    val msg = fragment.getString(2132017445, e.message)
    val duration = ToastDuration.Long
    // From API 30 the toast is shown as is. Older versions look up its message TextView and center
    // the text.
    if (Build.VERSION.SDK_INT >= 30) {
        val toast = Toast.makeText(AppContext.get(), msg, duration.value)
        toast.show()
        return toast
    }
    val toast = Toast.makeText(AppContext.get(), msg, duration.value)
    (ToastHelper.findView(toast, android.R.id.message) as TextView).gravity = Gravity.CENTER
    toast.show()
    return toast
}
