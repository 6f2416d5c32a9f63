/*
 * Runs the ShowToastCoroutine2 block on Dispatchers.IO and maps its numeric result: -2 and -1 each
 * show a long toast with a fixed string resource, and 0 tells the fragment the send succeeded and
 * resets its input panel. Other values do nothing. withContext resumes on the caller's context, so
 * the toasts and fragment calls run there.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.conversation.ConversationFragment

suspend fun showToastCoroutine2(f : ConversationFragment, uri : Uri, isSavedInGallery : Boolean, mimeType : String, isSharedMedia : Boolean) {
    val result = withContext(Dispatchers.IO, ShowToastCoroutine2(f, uri, isSavedInGallery, mimeType, isSharedMedia, null))
    when (result.toInt()) {
        -2 -> {
            val duration = ToastDuration.Long
            val context = AppContext.appContext
            val message = StringResolver2.getString(AppContextProvider.get(), 2132017574)
            // From API 30 the toast goes through BuilderFinisher.showToast; below it, the message
            // TextView is looked up and centered (gravity 17 is Gravity.CENTER) before showing.
            if (Build.VERSION.SDK_INT >= 30) {
                BuilderFinisher.showToast(duration, AppContextProvider.get(), message)
            } else {
                val toast = Toast.makeText(AppContextProvider.get(), message, duration.toastLength())
                (BuilderFinisher.findToastView(toast, android.R.id.message) as TextView).setGravity(17)
                toast.show()
            }
        }

        -1 -> {
            val duration = ToastDuration.Long
            val context = AppContext.appContext
            val message = StringResolver2.getString(AppContextProvider.get(), 2132017561)
            if (Build.VERSION.SDK_INT >= 30) {
                BuilderFinisher.showToast(duration, AppContextProvider.get(), message)
            } else {
                val toast = Toast.makeText(AppContextProvider.get(), message, duration.toastLength())
                (BuilderFinisher.findToastView(toast, android.R.id.message) as TextView).setGravity(17)
                toast.show()
            }
        }

        0 -> {
            f.onSendSucceeded()
            f.resetInputPanel()
        }
    }
}
