package unnamed

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import one.mixin.android.R

/**
 * The sheet that asks the user to authenticate (biometrics or the device's own lock) before a
 * protected setting changes; [authSuccess] runs once the user has passed, a cancel closes the sheet.
 */
class AuthBottomSheetDialogFragment : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "AuthBottomSheetDialogFragment"

        fun newInstance() = AuthBottomSheetDialogFragment()
    }

    var authSuccess: (() -> Unit)? = null

    private var prompted = false

    override fun onStart() {
        super.onStart()
        if (prompted) return
        prompted = true
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_auth_verify))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
            .build()
        BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                authSuccess?.invoke()
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                dismissAllowingStateLoss()
            }
        }).authenticate(info)
    }
}
