/*
 * Shows a long toast with the localized unable_to_contact string, using the application from
 * AppContextProvider.
 */
package unnamed

import one.mixin.android.R

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import one.mixin.android.extension.ToastDuration
import unnamed.StringResources as LocalizedStrings

class ShowLongToast {
    fun show() {
        val duration = ToastDuration.Long
        val appContext: Context = AppContext.appContext
        val message = LocalizedStrings.getString(AppContextProvider.application(), R.string.unable_to_contact)
        val context = AppContextProvider.application()
        // From API level 30 the toast is shown through BuilderFinisher.showWithDuration. On older
        // releases the toast's view is searched for the android.R.id.message TextView, and its
        // text is centered before the toast is shown.
        if (Build.VERSION.SDK_INT >= 30) {
            BuilderFinisher.showWithDuration(duration, context, message)
        } else {
            val toast = Toast.makeText(context, message, duration.toAndroidLength())
            val textView = BuilderFinisher.findTextView(toast, android.R.id.message) as TextView
            textView.gravity = Gravity.CENTER
            toast.show()
        }
    }
}
