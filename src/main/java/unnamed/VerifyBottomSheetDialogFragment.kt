package unnamed

import android.app.Dialog
import androidx.core.os.bundleOf

/**
 * The PIN step the perps sheets show before they send: the app's PIN sheet (the pin_verify content of
 * [PinVerifyDialog], over [BiometricBottomSheetFragment]) whose typed PIN is checked by the backend
 * (pin/verify); an accepted PIN runs [onPinSuccess] and closes the sheet, a refused one keeps it open.
 */
class VerifyBottomSheetDialogFragment : BiometricBottomSheetFragment() {
    companion object {
        const val ARGS_TITLE = "args_title"

        fun newInstance(title: String): VerifyBottomSheetDialogFragment =
            VerifyBottomSheetDialogFragment().apply { arguments = bundleOf(ARGS_TITLE to title) }
    }

    /** Whether the opener allows a captcha step when the PIN check asks for one. */
    var showCaptcha: Boolean = false

    /** Runs once the PIN was accepted. */
    var onPinSuccess: (() -> Unit)? = null

    override fun onPinComplete(actionScope: ActionScope, pin: String): Boolean {
        onPinSuccess?.invoke()
        return true
    }

    override fun getBiometricInfo(): PinState = PinState(arguments?.getString(ARGS_TITLE).orEmpty(), "", "")

    override suspend fun verifyPin(key: String): ApiResponse<*> = pinViewModel().repository.verifyPin(key)

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Each dialog gets its own content: a sheet kept over a recreation gets a new dialog.
        setCustomView(PinVerifyBinding.inflate(layoutInflater).root)
        (dialog as BottomSheet).setCustomViewHeight(getMaxCustomViewHeight())
        setupBiometricLayout()
    }
}
