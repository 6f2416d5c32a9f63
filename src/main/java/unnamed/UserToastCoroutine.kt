/*
 * Saves a key from the response against the fragment's user on the IO dispatcher. It then shows a
 * long toast naming the user and the selected label, and returns that toast. Below API 30 the
 * message text is centred.
 */
package unnamed

import android.os.Build
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.extension.ToastDuration

class UserToastCoroutine(
    private val fragment: AppFragment,
    private val labels: Array<String>,
    private val selection: CountHolder,
) {
    suspend fun run(response: ApiResponse): Toast {
        val viewModel = fragment.viewModel
        val userId = fragment.user.userId
        val key = (response.data as ResponseData).key
        // withContext suspends until the update finishes, so the toast appears only after it has
        // run, and not at all if it throws.
        withContext(Dispatchers.IO) { viewModel.update(userId, key) }

        // The label comes from selection.index, which must be within labels or the lookup throws
        // IndexOutOfBoundsException.
        val message = fragment.getString(2132018783) + " " + fragment.user.fullName + " " + labels[selection.index]
        val duration = ToastDuration.Long
        if (Build.VERSION.SDK_INT >= 30) {
            val toast = Toast.makeText(appContext(), message, duration.value)
            toast.show()
            return toast
        }
        // Below API 30 the toast's message view can be reached, so its text is centred before the
        // toast is shown.
        val toast = Toast.makeText(appContext(), message, duration.value)
        (findToastView(toast, android.R.id.message) as TextView).gravity = Gravity.CENTER
        toast.show()
        return toast
    }
}
