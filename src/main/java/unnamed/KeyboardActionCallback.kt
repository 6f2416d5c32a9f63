package unnamed

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * The biometric prompt of the PIN sheets: [show] asks for a strong biometric with what [info]
 * says and hands the outcome to [callback]. [retry] is true when the prompt comes again because
 * the biometric key asked for the user's authentication; it then asks for no extra confirmation.
 */
class KeyboardActionCallback(
    private val activity: FragmentActivity,
    private val info: PinState,
    private val retry: Boolean,
) {
    /** The outcome of the prompt. */
    interface Callback {
        fun onSucceeded()

        fun onCanceled()
    }

    var callback: Callback? = null

    fun show() {
        val builder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(info.title)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .setNegativeButtonText(activity.getString(android.R.string.cancel))
            .setConfirmationRequired(!retry)
        if (info.subtitle.isNotEmpty()) builder.setSubtitle(info.subtitle)
        if (info.description.isNotEmpty()) builder.setDescription(info.description)
        BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    callback?.onSucceeded()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    callback?.onCanceled()
                }
            },
        ).authenticate(builder.build())
    }
}
