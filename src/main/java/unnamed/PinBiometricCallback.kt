package unnamed

/**
 * After the biometric prompt that the biometric key asked for, keeps the already accepted [pin]
 * under the key again (PinVerifyDialog.onPinComplete); a cancelled prompt brings the PIN entry back.
 */
class PinBiometricCallback(
    private val dialog: PinVerifyDialog,
    private val pin: String,
) : KeyboardActionCallback.Callback {
    override fun onSucceeded() {
        if (!dialog.isAdded) return
        if (BiometricUtil.encryptPinWithBiometric(dialog.requireContext(), pin)) {
            dialog.onConfirmed?.invoke()
            dialog.dismiss()
        } else {
            dialog.onBiometricFailed()
        }
    }

    override fun onCanceled() {
        if (dialog.isAdded) dialog.onBiometricFailed()
    }
}
