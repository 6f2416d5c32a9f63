/*
 * Handles a failed verification response: error code 10005 starts the captcha request and returns
 * true, while any other code logs it, passes the failure to the fragment and returns false.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import one.mixin.android.ui.landing.MobileVerificationFragment

// Handles a failed verification request; returns true when the captcha flow was started.
fun checkMobileVerification(fragment: MobileVerificationFragment): suspend (ApiResponse<*>) -> Boolean = { input ->
    if (input.errorCode() == 10005) {
        AppLogger.tree.i(
            "LoginFlow mobile_verification_request_captcha_required from=${fragment.entrySource()}",
        )
        val number = input.errorDescription()
        // The captcha block runs in the view lifecycle scope, with the error description passed in
        // as the number.
        fragment.viewLifecycleOwner.lifecycleScope.launch(
            block = CaptchaRequestBlock(fragment, number, null)
        )
        true
    } else {
        AppLogger.tree.i(
            "LoginFlow mobile_verification_request_failed from=${fragment.entrySource()} code=${input.errorCode()}"
        )
        fragment.handleVerificationFailure()
        false
    }
}
