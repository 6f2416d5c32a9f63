package unnamed

import android.os.Build
import android.widget.TextView
import android.widget.Toast
import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.conversation.ConversationFragment

/**
 * Hides the progress indicator and shows a long toast with a fixed localized string, taking a
 * compat path on API 30 and above.
 */
private suspend fun ConversationFragment.showToast() {
    dismissProgress()
    val duration = ToastDuration.Long
    val text = AppContextProvider.application().getLocalString(2132017182)
    if (Build.VERSION.SDK_INT >= 30) {
        showToastCompat(duration, AppContextProvider.application(), text)
    } else {
        // Below API 30, a plain Toast is built so that its message view can be found and adjusted
        // before it is shown.
        val toast = Toast.makeText(AppContextProvider.application(), text, duration.value)
        // Center the message text inside the legacy toast view
        (findToastView(toast, android.R.id.message) as TextView).gravity = 17
        toast.show()
    }
}
