/*
 * Coroutine body that warns with a long toast when the given scheme names a chain whose wallet
 * address is empty. Only solana and ethereum are checked, matched without regard to case, and the
 * message is a string resource formatted with the scheme. On API 30 and above the toast goes
 * through ToastDuration.showToast; older builds make the toast directly so its text view can be
 * centered.
 */
package unnamed

import android.os.Build
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.extension.ToastDuration

class SchemeToastLambda(
    private val fragment: SignBridge,
    private val scheme: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = this.fragment
        // A destroyed fragment ends the check before any resource lookup.
        if (fragment.isDestroyed()) return
        when {
            // Any other scheme, including an empty one, matches no branch and shows nothing.
            scheme.equals("solana", ignoreCase = true) -> {
                if (WalletAccounts.solanaAddress.isEmpty()) {
                    val message = fragment.getString(2132019526, scheme)
                    val duration = ToastDuration.Long
                    if (Build.VERSION.SDK_INT >= 30) {
                        val ctx = AppContext.current
                        duration.showToast(AppContextProvider.get(), message)
                    } else {
                        val ctx = AppContext.current
                        val toast = Toast.makeText(AppContextProvider.get(), message, duration.value)
                        // The toast's message view is looked up by the platform message id and
                        // centered before showing.
                        val textView = toast.findToastView(android.R.id.message) as TextView
                        textView.gravity = Gravity.CENTER
                        toast.show()
                    }
                }
            }
            scheme.equals("ethereum", ignoreCase = true) -> {
                if (WalletAccounts.ethereumAddress.isEmpty()) {
                    val message = fragment.getString(2132019526, scheme)
                    val duration = ToastDuration.Long
                    if (Build.VERSION.SDK_INT >= 30) {
                        val ctx = AppContext.current
                        duration.showToast(AppContextProvider.get(), message)
                    } else {
                        val ctx = AppContext.current
                        val toast = Toast.makeText(AppContextProvider.get(), message, duration.value)
                        val textView = toast.findToastView(android.R.id.message) as TextView
                        textView.gravity = Gravity.CENTER
                        toast.show()
                    }
                }
            }
        }
    }
}
