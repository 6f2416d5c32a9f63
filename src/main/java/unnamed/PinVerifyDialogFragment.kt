/*
 * A bottom sheet that verifies an entered PIN and reports the outcome when it closes. When
 * pinToken exists, fetchPinResponse sends the PIN with it on the IO dispatcher; when it is null,
 * it uses pinService.verify. onPinResult stores success in pinVerified, and onDismiss passes that
 * flag to the onDismiss callback. onCreateDialog installs the binding as the dialog's view and
 * picks the tip text by the same pinToken check.
 */
package unnamed

import one.mixin.android.R

import android.app.Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PinVerifyDialogFragment : PinBottomSheetDialogFragment() {
    /**
     * Stays false until a result arrives, so a dismissal before that reports failure.
     */
    var pinVerified: Boolean = false
    var onDismiss: PermissionResultHandler? = null

    val binding by lazy(LazyThreadSafetyMode.NONE) { createBinding() }
    private val pinToken by lazy { readPinToken() }

    override fun recordingTitle(): RecordingSession {
        return RecordingSession(requireNotNull(getString(R.string.verify_pin_title)), "", "")
    }

    override suspend fun fetchPinResponse(s: String): ApiResponse {
        val token = pinToken
        return if (token != null) {
            val dependencies = appDependencies()
            withContext(Dispatchers.IO) {
                dependencies.fetchWithToken(token, s)
            }
        } else {
            appDependencies().pinService.verify(s)
        }
    }

    /**
     * Returns true for both successful and failed responses; without a pinToken it first calls
     * onPinChecked(false) on the App.
     */
    override fun onPinResult(pinResponse: ApiResponse, token: String): Boolean {
        if (pinToken == null) {
            (AppContext.application() as App).onPinChecked(false)
        }
        pinVerified = pinResponse.isSuccessful
        return true
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismiss?.invoke(pinVerified)
    }

    override fun onCreateDialog(dialog: Dialog, i: Int) {
        super.onCreateDialog(dialog, i)
        contentView = binding.root
        (dialog as PinSheetDialog).setCustomView(requireContentView())
        setupContent()
        binding.biometricLayout.biometricTv.setText(R.string.Use_Biometric)
        binding.biometricLayout.setMeasureAllChildren(false)
        binding.titleTv.setText(R.string.verify_pin_title)
        if (pinToken == null) {
            binding.tipTv.setText(R.string.be_processing_wait)
        } else {
            binding.tipTv.text = ""
        }
    }
}
