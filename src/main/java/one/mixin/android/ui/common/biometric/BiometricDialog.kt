package one.mixin.android.ui.common.biometric

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import one.mixin.android.api.ResponseError
import unnamed.ApiResponse
import unnamed.BaseBottomSheetDialogFragment
import unnamed.BiometricPinCheckAction

/**
 * The base of the sheets that ask for the PIN: the keyboard of [biometricLayout] fills its PIN
 * view, and a full PIN is checked by [BiometricPinCheckAction] (verifyPin, then handleResponse or
 * handleErrorResponse) in the sheet's lifecycle scope.
 */
abstract class BiometricDialog : BaseBottomSheetDialogFragment() {
    /** Set once the PIN was accepted. */
    var pinVerified: Boolean = false

    abstract fun biometricLayout(): BiometricLayout

    /** Checks [pin] with the backend. */
    abstract suspend fun verifyPin(pin: String): ApiResponse<*>

    /** What the sheet does with an accepted PIN; true closes the sheet. */
    abstract fun handleResponse(response: ApiResponse<*>, pin: String): Boolean

    /** Runs before the PIN goes to the backend. */
    open fun beforeVerify() {}

    /** Closes the sheet, also once the app is in the background (its state saved): a PIN check or transfer answered then still ends. */
    open fun finishVerify() {
        dismissAllowingStateLoss()
    }

    /** The backend refused [pin]: the PIN entry comes back with the error under it. */
    open fun handleErrorResponse(pin: String, error: ResponseError) {
        val layout = biometricLayout()
        layout.showPin(true)
        layout.pin.error(error.description)
    }

    open fun showErrorInfo(info: String, action: BiometricLayout.ErrorAction) {
        biometricLayout().showErrorInfo(info, action)
    }

    /** Wires the keyboard to the PIN view; a full PIN is checked. The error page's close cancels the sheet, as back does. */
    protected fun bindKeyboard(layout: BiometricLayout) {
        layout.onCloseListener = BiometricLayout.OnCloseListener { requireDialog().cancel() }
        layout.keyboard.setOnClickKeyboardListener { key ->
            // Off the PIN entry (its check in progress): a key tapped meanwhile checks no PIN again.
            if (layout.displayedChild != 0) return@setOnClickKeyboardListener
            val pinView = layout.pin
            if (key == one.mixin.android.widget.Keyboard.DELETE) {
                pinView.delete()
            } else {
                pinView.append(key)
                if (pinView.code().length == pinView.count) {
                    val pin = pinView.code()
                    lifecycleScope.launch { BiometricPinCheckAction(this@BiometricDialog, pin).run() }
                }
            }
        }
    }
}
