/*
 * Shows a long toast for a failed API response and reports the response as handled. The message is
 * chosen by error code: 404 gets one localized string and every other code gets another. On API
 * level 30 and above the toast goes through showToast; below that the code builds a Toast itself
 * and centres its message text.
 */
package unnamed

import android.os.Build
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import one.mixin.android.extension.ToastDuration
import unnamed.BuilderFinisher.findToastView
import unnamed.BuilderFinisher.showToast as showSystemToast
import unnamed.StringResources.localizedString

/**
 * Always returns true, whichever branch runs.
 */
fun errorToast(scope: ApiResponse<*>): Boolean {
    if (scope.errorCode == 404) {
        val duration = ToastDuration.Long
        val text = localizedString(AppContextProvider.appContext(), 2132017204)
        if (Build.VERSION.SDK_INT >= 30) {
            showSystemToast(duration, AppContextProvider.appContext(), text)
        } else {
            // Below API 30 the message view is found by android.R.id.message and centred before
            // show, so the text sits in the middle of the toast.
            val toast = Toast.makeText(AppContextProvider.appContext(), text, duration.value)
            (findToastView(toast, android.R.id.message) as TextView).setGravity(Gravity.CENTER)
            toast.show()
        }
    } else {
        val duration = ToastDuration.Long
        val text = localizedString(AppContextProvider.appContext(), 2132018300)
        if (Build.VERSION.SDK_INT >= 30) {
            showSystemToast(duration, AppContextProvider.appContext(), text)
        } else {
            val toast = Toast.makeText(AppContextProvider.appContext(), text, duration.value)
            (findToastView(toast, android.R.id.message) as TextView).setGravity(Gravity.CENTER)
            toast.show()
        }
    }
    return true
}
