/*
 * Confirms the wallet PIN in a bottom sheet and can also store the PIN under a biometric key. The
 * biometric path runs only when the dialog was opened from wallet settings and the device should
 * show biometrics. When the PIN is entered, a successful encryption calls onConfirmed. A failed
 * encryption reports the failure. An unauthenticated key triggers a biometric prompt that carries
 * the PIN. The server check of the PIN goes through the PIN view model's repository.
 */
package unnamed

import one.mixin.android.R

import android.app.Dialog
import android.os.Build
import android.security.keystore.UserNotAuthenticatedException
import androidx.core.os.bundleOf
import java.util.Objects

class PinVerifyDialog : BiometricBottomSheetFragment() {

    companion object {

        const val FROM_WALLET_SETTING = "from_wallet_setting"

        fun newInstance(fromWalletSetting: Boolean): PinVerifyDialog {
            val dialog = PinVerifyDialog()
            dialog.arguments = bundleOf(FROM_WALLET_SETTING to fromWalletSetting)
            return dialog
        }
    }

    var onConfirmed: (() -> Unit)? = null

    /**
     * Computed on first access from the fragment arguments; missing arguments or a false flag both
     * give false.
     */
    private val biometricEnabled by lazy {
        arguments?.run {
            getBoolean(FROM_WALLET_SETTING, false) && BiometricUtil.shouldShowBiometric(requireContext())
        } ?: false
    }

    /**
     * No locking is used, so the binding must be created and read from a single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PinVerifyBinding.inflate(layoutInflater)
    }

    /**
     * Returns false when encryption fails or needs re-authentication, and true otherwise,
     * including after onConfirmed has run.
     */
    override fun onPinComplete(actionScope: ActionScope, pin: String): Boolean {
        if (biometricEnabled) {
            try {
                if (!BiometricUtil.encryptPinWithBiometric(requireContext(), pin)) {
                    onBiometricFailed()
                    return false
                }
                onConfirmed?.invoke()
            } catch (e: UserNotAuthenticatedException) {
                // From Android 12 the existing biometric key is deleted before reprompting, so a
                // fresh key is made after authentication.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    BiometricUtil.deleteBiometricKey(requireContext())
                }

                // The PIN travels with the prompt callback so encryption can be retried once the
                // user authenticates.
                val action = PinBiometricCallback(this, pin)
                KeyboardActionCallback(requireActivity(), getBiometricInfo(), true).also {
                    it.callback = action
                    it.show()
                }
                return false
            }
        }
        return true
    }

    override fun getBiometricInfo(): PinState {
        return PinState(
            Objects.requireNonNull(getString(R.string.biometric_password_input)),
            "", "",
        )
    }

    override suspend fun verifyPin(key: String): ApiResponse<*> {
        return pinViewModel().repository.verifyPin(key)
    }

    override fun setupDialog(
        dialog: Dialog,
        style: Int,
    ) {
        super.setupDialog(dialog, style)
        setCustomView(binding.root)
        (dialog as BottomSheet).setCustomViewHeight(getMaxCustomViewHeight())
        setupBiometricLayout()
        // The tip text follows biometricEnabled, so it always matches the path onPinComplete will
        // take.
        binding.encryptTipTv.setText(if (biometricEnabled) R.string.encrypted_with_biometric else R.string.encrypted_with_device_password)
        binding.biometricLayout.getBiometricTv().setText(R.string.biometric_password_input)
    }
}
