package one.mixin.android.ui.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import one.mixin.android.vo.route.OrderState
import unnamed.ApiResponse
import unnamed.Order

/** Runs the sheet's quote and build steps in its view's lifecycle scope; a backend out of reach is the sheet's error. */
internal fun SwapTransferBottomSheetDialogFragment.startSwapTransfer() {
    val args = requireArguments()
    val amount = args.getString(SwapTransferBottomSheetDialogFragment.ARGS_AMOUNT) ?: return
    val walletId = args.getString(SwapTransferBottomSheetDialogFragment.ARGS_WALLET_ID)
    viewLifecycleOwner.lifecycleScope.launch {
        try {
            handleTransferAmount(null, amount, walletId)
        } catch (e: IOException) {
            showError(e.message.orEmpty())
        }
    }
}

/** The confirm button: the built request is made a swap and its payment goes to the PIN step. */
internal fun SwapTransferBottomSheetDialogFragment.confirmSwapTransfer() {
    // After an error, confirm starts the sheet again: a fresh quote, whose confirm makes the swap.
    if (step == "error") { confirmView.isEnabled = false; return startSwapTransfer() }
    // Once: a second tap before the first's step left "confirm" (its button off) makes no second swap.
    val built = request?.takeIf { step == "confirm" } ?: return
    viewLifecycleOwner.lifecycleScope.launch {
        try {
            submitSwapTransfer(null, null, built.inputAmount, null, null, null, null, built)
        } catch (e: IOException) {
            showError(e.message.orEmpty())
        }
    }
}

/** The transfer sheet's posted payment: the swap is finished with its [response]. */
internal fun SwapTransferBottomSheetDialogFragment.finishSwapTransfer(response: ApiResponse<*>) {
    lifecycleScope.launch {
        try {
            finishTransfer(response)
        } catch (e: IOException) {
            showError(e.message.orEmpty())
        }
    }
}

/** A swap done before the sheet was recreated: its order is read back and shown, as finishTransfer shows it. */
internal fun SwapTransferBottomSheetDialogFragment.readSwapOrder() {
    viewLifecycleOwner.lifecycleScope.launch {
        try {
            (refreshTransfer(traceId) as Order?)?.let { statusView?.text = "${it.state} ${it.receiveAmount ?: it.expectedReceiveAmount}" }
        } catch (e: IOException) {
            showError(e.message.orEmpty())
        }
        followSwapOrder()
    }
}

/** A swap paid but not yet filled, or whose order was not read (no answer): its order is read again every 3 s (as the tree's OrderPoller follows one) until it is read and leaves pending, and shown. */
internal fun SwapTransferBottomSheetDialogFragment.followSwapOrder() {
    val owner = viewLifecycleOwnerLiveData.value ?: return
    owner.lifecycleScope.launch {
        // Only while the sheet is seen: in the background it is not read, back it is read again.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            var read = order
            while (read == null || read.state == OrderState.PENDING.value) {
                delay(3_000)
                read = (refreshTransfer(traceId) as Order?)?.also { statusView?.text = "${it.state} ${it.receiveAmount ?: it.expectedReceiveAmount}" } ?: read
            }
        }
    }
}
