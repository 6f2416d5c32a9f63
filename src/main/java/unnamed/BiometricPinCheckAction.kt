/*
 * Verifies a PIN from a biometric dialog and updates the dialog from the outcome. run switches the
 * layout, calls beforeVerify, then runs verifyPin on the IO dispatcher. A thrown error goes to
 * handleFailure. A returned response is either recorded and passed to handleResponse, or routed to
 * handleErrorResponse. Failure paths other than network errors add FLAG_SECURE and show the PIN
 * entry, and run clears that flag only after a response arrives.
 */
package unnamed

import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.extension.ToastDuration
import one.mixin.android.tip.exception.TipCounterNotSyncedException
import one.mixin.android.tip.exception.TipNetworkException
import one.mixin.android.ui.common.biometric.BiometricDialog
import one.mixin.android.ui.common.biometric.BiometricLayout

class BiometricPinCheckAction(
    private val fragment: BiometricDialog,
    private val pin: String,
) {
    suspend fun run() {
        // Stops once the fragment is detached, because later steps call requireContext, which
        // throws without a host.
        if (!fragment.isAdded) return

        fragment.biometricLayout().setDisplayedChild(1)
        val response = try {
            fragment.beforeVerify()
            withContext(Dispatchers.IO) { fragment.verifyPin(pin) }
        } catch (e: Throwable) {
            handleFailure(e)
            // Returning here skips clearPinFlag, so any FLAG_SECURE that handleFailure added stays
            // on the window.
            return
        }
        if (response.isSuccess) {
            // Records the current time in milliseconds under biometric_pin_check before the
            // response is handled.
            PreferenceStore.defaultPreferences(fragment.requireContext()).edit().putLong("biometric_pin_check", System.currentTimeMillis()).apply()
            fragment.context?.recordPinCheck()
            fragment.pinVerified = true
            if (fragment.handleResponse(response, pin)) {
                fragment.finishVerify()
                val duration = ToastDuration.Long
                val message = AppContextProvider.appContext().getString(2132018212)
                // From API 30 the toast goes through AppState. Below that, its message view is
                // found and centered.
                if (Build.VERSION.SDK_INT >= 30) {
                    AppState.showToast(duration, AppContextProvider.appContext(), message)
                } else {
                    val toast = Toast.makeText(AppContextProvider.appContext(), message, duration.value)
                    (AppState.findView(toast, android.R.id.message) as TextView).gravity = Gravity.CENTER
                    toast.show()
                }
            }
        } else {
            // requireNotNull throws IllegalArgumentException if a failed response carries no
            // error.
            fragment.handleErrorResponse(pin, requireNotNull(response.error))
        }
        clearPinFlag()
    }

    private suspend fun handleFailure(e: Throwable) {
        if (e is TipNetworkException) {
            fragment.handleErrorResponse(pin, e.error)
        } else if (e is TipCounterNotSyncedException) {
            setWindowFlag()
            fragment.biometricLayout().showPin(true)
        } else {
            setWindowFlag()
            fragment.biometricLayout().showPin(true)
            // RetryPinErrors is tested first, so an error matching both groups gets the retry
            // action. An error matching neither group is only reported.
            when {
                RetryPinErrors.matches(e) -> {
                    fragment.showErrorInfo(
                        RetryPinErrors.message(e, fragment.requireContext(), null, null),
                        BiometricLayout.ErrorAction.RetryPin,
                    )
                }
                CloseErrors.matches(e) -> {
                    fragment.showErrorInfo(
                        CloseErrors.message(e, fragment.requireContext()),
                        BiometricLayout.ErrorAction.Close,
                    )
                }
                else -> {
                    ErrorReporter.report(e)
                }
            }
        }
    }

    private fun setWindowFlag() {
        // With no dialog or window this does nothing.
        fragment.dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun clearPinFlag() {
        fragment.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
