package one.mixin.android.ui.conversation.transfer

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.common.biometric.BiometricLayout
import one.mixin.android.ui.common.biometric.TransferArgs
import unnamed.ActionScope
import unnamed.ApiResponse
import unnamed.BiometricPinCheckAction
import unnamed.BottomSheet
import unnamed.ChatRepository
import unnamed.PinState
import unnamed.PreferenceStore
import unnamed.SafeImportSource

/**
 * The transfer confirmation (the sheet its callers open with "args_transfer", a [TransferArgs]):
 * the amount of the token and the recipient, over the PIN entry. A full PIN is checked with the
 * backend (pin/verify); the accepted PIN then makes the account's TIP key through the signer nodes
 * ([SafeImportSource.createPriv], read back only: nothing is stored), the spend key the transfer
 * is signed with, and the repository sends the transfer ([ChatRepository.execute]: the unspent
 * outputs, the ghost keys, the signed kernel transaction posted, then stored), or a withdrawal to
 * an address ([ChatRepository.withdraw]); the sheet closes.
 */
class TransferBottomSheetDialogFragment : Hilt_TransferBottomSheetDialogFragment<TransferArgs>() {
    /** The account's TIP key maker, injected by the fragment's component. */
    lateinit var tip: SafeImportSource

    /** The wallet's repository that sends the transfer, injected by the fragment's component. */
    lateinit var repository: ChatRepository

    /** Runs with the posted transfer's response once it is sent (the swap sheet's payment goes on from it). */
    var onTransferred: ((ApiResponse<*>) -> Unit)? = null

    /** Runs when the sheet is cancelled (back, a swipe, a touch outside) unpaid, no transfer being posted: the caller's confirm step comes back. */
    var onCancelled: (() -> Unit)? = null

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
        // A transfer still posted when the sheet was recreated is awaited; the PIN is not asked again.
        awaitPost()
        // A PIN check still running when the sheet was recreated goes on: the PIN is not asked again.
        pinViewModel().check?.let { (_, pin) -> lifecycleScope.launch { BiometricPinCheckAction(this@TransferBottomSheetDialogFragment, pin).run() } }
        if (args.withdrawal) {
            recipientView.text = if (args.tag.isNullOrEmpty()) args.destination else "${args.destination} ${args.tag}"
        } else {
            lifecycleScope.launch {
                val user = withContext(Dispatchers.IO) { MixinDatabase.getDatabase(context).userDao().findUserByIdAsync(args.destination) }
                recipientView.text = user?.fullName ?: args.destination
            }
        }
    }

    override fun getBiometricInfo(): PinState = PinState(getString(R.string.biometric_password_input), "", "")

    /** Checked in the view model's scope, which a recreation (rotation) keeps: the restored sheet awaits the same check. */
    override suspend fun verifyPin(pin: String): ApiResponse<*> {
        val viewModel = pinViewModel()
        val check = viewModel.check?.first ?: viewModel.viewModelScope.async(Dispatchers.IO) { viewModel.repository.verifyPin(pin) }.also { viewModel.check = it to pin }
        return try {
            check.await()
        } finally {
            if (check.isCompleted) viewModel.check = null
        }
    }

    /** The PIN is right: the TIP key is made from it and the transfer sent (the sheet shows its progress until then). */
    override fun onPinComplete(actionScope: ActionScope, pin: String): Boolean {
        val context = requireContext().applicationContext
        val deviceId = PreferenceStore.defaultPreferences(context).getString("device_id", null)
        val viewModel = pinViewModel()
        // Posted in the view model's scope, which a recreation (rotation) keeps: the restored sheet awaits it. Not
        // cancelled with the model when the sheet's screen is closed for good (a notification's tap clearing it): the PIN was given.
        viewModel.post = viewModel.viewModelScope.async(NonCancellable) {
            val priv = withContext(Dispatchers.IO) {
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    tip.createPriv(context, deviceId, pin, null, null, null, null, true, it)
                }
            } as ByteArray
            tipPriv = priv
            withContext(Dispatchers.IO) {
                if (args.withdrawal) {
                    repository.withdraw(args.token.assetId, args.destination, args.tag, args.amount, args.traceId, priv)
                } else {
                    suspendCoroutineUninterceptedOrReturn<Any?> {
                        repository.execute(context, args.token.assetId, args.destination, 1, args.amount, args.memo, args.traceId, priv, it)
                    }
                }
            } as ApiResponse<*>
        }
        awaitPost()
        return false
    }

    /** The transfer being posted (none before the PIN): its progress shows, its response goes to [onTransferred] and the sheet closes. */
    private fun awaitPost() {
        val post = pinViewModel().post ?: return
        biometricLayout().setDisplayedChild(1)
        // Not cancelable while it is posted (back, a swipe, a touch outside): the transfer is not dropped and its response still comes.
        isCancelable = false
        lifecycleScope.launch {
            try {
                val response = post.await()
                onTransferred?.invoke(response)
            } catch (e: Exception) {
                isCancelable = true
                biometricLayout().showErrorInfo(e.message ?: e.toString(), BiometricLayout.ErrorAction.RetryPin)
                return@launch
            }
            finishVerify()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A failed transfer whose error page was left (its OK taken): the recreated sheet shows the PIN entry, not that page again.
        if (contentView != null && pinViewModel().post?.isCompleted == true && biometricLayout().displayedChild == 0) pinViewModel().post = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A transfer still being posted may go through: the caller is not offered another.
        if (pinViewModel().post?.isActive != true) onCancelled?.invoke()
    }

    companion object {
        const val TAG = "TransferBottomSheetDialogFragment"
        const val ARGS_TRANSFER = "args_transfer"

        /**
         * Shows the transfer confirmation of [args] with [manager] (the wallet's amount page, swap and limit sheets open it so),
         * also once the app is in the background (a swap or order made meanwhile): it shows when the app is back.
         */
        @JvmStatic
        fun open(manager: FragmentManager, args: TransferArgs) = TransferBottomSheetDialogFragment().apply {
            arguments = bundleOf(ARGS_TRANSFER to args)
            manager.beginTransaction().add(this, TAG).commitAllowingStateLoss()
        }
    }
}
