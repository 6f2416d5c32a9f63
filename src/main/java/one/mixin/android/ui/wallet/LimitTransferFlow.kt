package one.mixin.android.ui.wallet

import androidx.lifecycle.lifecycleScope
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiResponse
import unnamed.LimitTransferExceptionHandler
import unnamed.Order

/** A step's unhandled exception (a backend out of reach) is the sheet's error. */
private val LimitTransferBottomSheetDialogFragment.onError get() = LimitTransferExceptionHandler(CoroutineExceptionHandler.Key, this)

/** Runs the sheet's preview in its view's lifecycle scope. */
internal fun LimitTransferBottomSheetDialogFragment.startLimitOrder() {
    val amount = requireArguments().getString(LimitTransferBottomSheetDialogFragment.ARGS_IN_AMOUNT) ?: return
    viewLifecycleOwner.lifecycleScope.launch(onError) { showOrderSubmission(amount) }
}

/** The confirm button: the previewed request is made an order and its payment goes to the PIN step. */
internal fun LimitTransferBottomSheetDialogFragment.confirmLimitOrder() {
    // After an error, confirm starts the sheet again: a fresh preview, whose confirm makes the order.
    if (step == "error") { confirmView.isEnabled = false; return startLimitOrder() }
    // Once: a second tap before the first's step left "confirm" (its button off) makes no second order.
    val built = request?.takeIf { step == "confirm" } ?: return
    viewLifecycleOwner.lifecycleScope.launch(onError) {
        submitSolanaGasless(null, null, built.inputAmount, null, null, null, null, built)
    }
}

/** The transfer sheet's posted payment: the sheet is done ("done") and the order is read back. */
internal fun LimitTransferBottomSheetDialogFragment.finishLimitOrder(response: ApiResponse<*>) {
    lifecycleScope.launch(onError) {
        if (!response.isSuccess) {
            handleException(IllegalStateException(response.errorDescription()))
            return@launch
        }
        // Done once paid: a recreation while the order is read back reads it back again, it does not offer the order again.
        step = "done"
        readOrder()
        confirmCallback?.invoke()
    }
}

/** An order paid before the sheet was recreated: it is read back and shown ("done"). */
internal fun LimitTransferBottomSheetDialogFragment.readLimitOrder() {
    viewLifecycleOwner.lifecycleScope.launch(onError) { readOrder() }
}

private suspend fun LimitTransferBottomSheetDialogFragment.readOrder() {
    // Not answered (the backend out of reach): no order, and the paid order is still done.
    val read = try { routeService.getSwapOrder(traceId) } catch (e: IOException) { null }
    order = if (read != null && read.isSuccess) read.data() as Order? else null
    step = "done"
    order?.let { statusView?.text = "${it.state} ${it.payAmount}" }
}
