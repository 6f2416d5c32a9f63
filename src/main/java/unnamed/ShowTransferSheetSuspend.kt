/*
 * A suspend lambda that looks up a token by asset id through the host. If a token is found, it
 * opens a transfer bottom sheet with the captured amount, destination and trace id, then dismisses
 * the host. Otherwise it shows a toast. Label 0 starts findToken and may suspend, label 1 takes
 * the token from the resume result, and both paths reach the same display code.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.ui.common.biometric.TransferArgs
import one.mixin.android.vo.safe.TokenItem

class ShowTransferSheetSuspend(
    val host: FragmentHost2,
    val assetId: String,
    val traceId: String,
    val amount: String,
    val destination: String,
    completion: CoroutineContinuation2?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The CoroutineScope argument is cast but not kept, since create ignores value.
        return (create(p1 as CoroutineScope?, p2 as CoroutineContinuation2?) as ShowTransferSheetSuspend).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: CoroutineContinuation2?): CoroutineContinuation2 {
        val amount = amount
        val destination = destination
        return ShowTransferSheetSuspend(host, assetId, traceId, amount, destination, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val tokenItem: TokenItem?
        if (label == 0) {
            CoroutineResults.throwOnFailure(result)
            // Set before findToken so that a suspended lookup resumes into the label 1 branch.
            label = 1
            val found = host.findToken(assetId, this)
            if (found === coroutineSuspended) {
                return coroutineSuspended
            }
            tokenItem = found as TokenItem?
        } else if (label == 1) {
            CoroutineResults.throwOnFailure(result)
            tokenItem = result as TokenItem?
        } else {
            Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (tokenItem != null) {
            val transferArgs = TransferArgs(tokenItem, amount, destination, null, traceId, 1)
            val fragment = TransferBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("args_transfer", transferArgs)
            fragment.setArguments(bundle)
            // Shown through the host's parent fragment manager, so the sheet is not bound to the
            // host that is dismissed next.
            fragment.show(host.parentFragmentManager, "TransferBottomSheetDialogFragment")
            host.dismiss()
        } else {
            // A null token means findToken found nothing for assetId, and the toast text comes
            // from this string resource id.
            host.showToast(2132017629)
        }
        return Unit
    }

    private var label = 0
}
