/*
 * Vibrates, copies an address as plain text to the clipboard, then shows a long localized
 * confirmation toast.
 */
package unnamed

import android.content.ClipData
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import one.mixin.android.extension.ToastDuration

class CopyAddressCoroutine(
    private val fragment: Web3AddressFragment,
    private val address: String
) {
    // Copies the address to the clipboard and shows a confirmation toast.
    fun copy() {
        fragment.context?.vibrate()
        fragment.context?.getClipboardManager()?.setPrimaryClip(ClipData.newPlainText(null, address))
        val duration = ToastDuration.Long
        val message = getLocalizedString(appContext(), 2132018807)
        // API 30 and later use the showToast helper, while older builds create the Toast directly
        // and change its message view's gravity before showing it.
        if (Build.VERSION.SDK_INT >= 30) {
            showToast(duration, appContext(), message)
        } else {
            val toast = Toast.makeText(appContext(), message, duration.value)
            (findToastView(toast, android.R.id.message) as TextView).gravity = 17
            toast.show()
        }
    }
}
