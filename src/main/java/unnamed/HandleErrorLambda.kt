/*
 * Turns a ResponseError into UI feedback as a resumable coroutine body, with label marking where
 * to resume: 0 for the first run, 1 after the trace record is deleted, and 2 after the count call.
 * Most codes end with a message set on chatState, while one code shows a bottom sheet instead.
 * Each path that finishes calls onDone.
 */
package unnamed

import android.content.res.Resources
import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.R
import one.mixin.android.api.ResponseError
import one.mixin.android.ui.common.biometric.AssetBiometricItem
import one.mixin.android.ui.common.biometric.FeeBiometricItem
import one.mixin.android.ui.wallet.NetworkFee
import one.mixin.android.vo.safe.TokenItem

class HandleErrorLambda(
    private val fragment: ChatViewModel,
    private val error: ResponseError?,
    private val onDone: () -> Unit,
    completion: Continuation<HandleErrorLambda>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>?, Any?> {

    /**
     * code and description live in fields rather than locals so they survive a suspension between
     * invokeSuspend calls.
     */
    private var code = 0
    private var description: String? = null
    private var label = 0

    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<*> {
        return HandleErrorLambda(
            fragment,
            error,
            onDone,
            completion as Continuation<HandleErrorLambda>
        )
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>?): Any? {
        return (create(p1 as Any?, p2 as Continuation<*>) as HandleErrorLambda).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val pinCount: Any?
        if (label == 2) {
            Results.throwOnFailure(result)
            pinCount = result
        } else {
            if (label == 0) {
                Results.throwOnFailure(result)
                fragment.isLoading = false
                // With no error, only isLoading is cleared before onDone runs.
                val e: ResponseError = error ?: run {
                    onDone()
                    return Unit
                }
                // Code 20137 shows the withdrawal-suspended sheet with the token stored under
                // "token" and dismisses the current sheet; no message is set.
                if (e.code == 20137) {
                    val token: TokenItem = fragment.assetItem.token!!
                    val sheet = WithdrawalSuspendedBottomSheet()
                    val bundle = Bundle()
                    bundle.putParcelable("token", token)
                    sheet.arguments = bundle
                    sheet.show(fragment.parentFragmentManager(), "WithdrawalSuspendedBottomSheet")
                    fragment.dismissSheet()
                    onDone()
                    return Unit
                }

                code = e.code
                description = e.description
                // These six codes first delete the trace record for the item's traceId. label 1 is
                // set before the call so that a resume re-enters below and falls through to the
                // checks. For example, 20119 deletes the record, skips the next three checks and
                // reaches the count step.
                if (code in arrayOf(20117, 20118, 20119, 20120, 20124, 30100)) {
                    val traceId = fragment.assetItem.traceId
                    val chatRepository = fragment.chatRepository()
                    label = 1
                    if ((chatRepository.localSource.traceDao as TraceDao).deleteByTraceId(traceId, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            } else if (label == 1) {
                Results.throwOnFailure(result)
            } else {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            // Code 20124 without a FeeBiometricItem falls through to the generic message below.
            if (code == 20124 && fragment.assetItem is FeeBiometricItem) {
                val item: AssetBiometricItem = fragment.assetItem
                val fee: NetworkFee = (item as FeeBiometricItem).fee
                val token: TokenItem = fragment.assetItem.token!!
                fragment.chatState().message = fragment.getString(
                    R.string.insufficient_transaction_fee,
                    "$fee ${token.symbol}"
                )
                onDone()
                return Unit
            }

            if (code == 429) {
                fragment.chatState().message =
                    fragment.requireContext().getString(R.string.Pin_too_many_requests)
                onDone()
                return Unit
            }

            // Any remaining code except 20119 gets the message built from the code and
            // description.
            if (code != 20119) {
                fragment.chatState().message = NumberUtils.errorMessage(
                    code,
                    fragment.requireContext(),
                    description
                )
                onDone()
                return Unit
            }

            val chatRepository = fragment.chatRepository()
            description = null
            // label 2 is set before count so that a resumed result arrives as pinCount through the
            // first branch.
            label = 2
            pinCount = chatRepository.countSource.count(this)
            if (pinCount === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        // The count both selects the plural form and fills its format argument; for example, 3
        // picks the form for 3 and prints 3.
        val count = (pinCount as Number).toInt()
        fragment.isLoading = true
        val resources: Resources = fragment.requireContext().resources
        fragment.chatState().message = resources.getQuantityString(
            R.plurals.error_pin_check_too_many_requests,
            count,
            count
        )
        onDone()
        return Unit
    }

}
