package one.mixin.android.ui.conversation.transfer

import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.common.biometric.BiometricLayout
import one.mixin.android.ui.common.biometric.TransferArgs
import unnamed.ActionScope
import unnamed.ApiResponse
import unnamed.BottomSheet
import unnamed.PinState
import unnamed.PreferenceStore
import unnamed.SafeImportSource

/**
 * The transfer confirmation (the sheet its callers open with "args_transfer", a [TransferArgs]):
 * the amount of the token and the recipient, over the PIN entry. A full PIN is checked with the
 * backend (pin/verify); the accepted PIN then makes the account's TIP key through the signer nodes
 * ([SafeImportSource.createPriv], read back only: nothing is stored), the key the transfer is
 * signed with, and the sheet closes. The steps after the key are not in this build: no code of the
 * tree asks the backend for the recipient's ghost keys or posts a transaction (no endpoint, API
 * member or caller names them), and nothing builds the kernel transaction, so the transfer is not
 * sent.
 */
class TransferBottomSheetDialogFragment : Hilt_TransferBottomSheetDialogFragment<TransferArgs>() {
    /** The account's TIP key maker, injected by the fragment's component. */
    lateinit var tip: SafeImportSource

    /** The TIP key the accepted PIN made (null before). */
    var tipPriv: ByteArray? = null

    lateinit var amountView: TextView
    lateinit var recipientView: TextView

    private val args: TransferArgs by lazy {
        @Suppress("DEPRECATION")
        requireNotNull(requireArguments().getParcelable<TransferArgs>(ARGS_TRANSFER))
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        amountView = TextView(context)
        amountView.text = "${args.amount} ${args.token.symbol}"
        recipientView = TextView(context)
        val layout = BiometricLayout(context)
        layout.id = R.id.biometric_layout
        root.addView(amountView)
        root.addView(recipientView)
        root.addView(layout)
        setCustomView(root)
        (dialog as BottomSheet).setCustomViewHeight(getMaxCustomViewHeight())
        setupBiometricLayout()
        lifecycleScope.launch {
            val user = withContext(Dispatchers.IO) { MixinDatabase.getDatabase(context).userDao().findUserByIdAsync(args.destination) }
            recipientView.text = user?.fullName ?: args.destination
        }
    }

    override fun getBiometricInfo(): PinState = PinState(getString(R.string.biometric_password_input), "", "")

    override suspend fun verifyPin(pin: String): ApiResponse<*> = pinViewModel().repository.verifyPin(pin)

    /** The PIN is right: the TIP key is made from it (the sheet shows its progress until then). */
    override fun onPinComplete(actionScope: ActionScope, pin: String): Boolean {
        val context = requireContext().applicationContext
        val deviceId = PreferenceStore.defaultPreferences(context).getString("device_id", null)
        lifecycleScope.launch {
            val priv = try {
                withContext(Dispatchers.IO) {
                    suspendCoroutineUninterceptedOrReturn<Any?> {
                        tip.createPriv(context, deviceId, pin, null, null, null, null, true, it)
                    }
                } as ByteArray
            } catch (e: Exception) {
                biometricLayout().showErrorInfo(e.message ?: e.toString(), BiometricLayout.ErrorAction.RetryPin)
                return@launch
            }
            tipPriv = priv
            finishVerify()
        }
        return false
    }

    companion object {
        const val TAG = "TransferBottomSheetDialogFragment"
        const val ARGS_TRANSFER = "args_transfer"
    }
}
