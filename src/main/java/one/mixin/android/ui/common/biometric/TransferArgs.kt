package one.mixin.android.ui.common.biometric

import kotlinx.parcelize.Parcelize
import one.mixin.android.vo.safe.TokenItem

/**
 * A transfer for the confirmation sheet (TransferBottomSheetDialogFragment, "args_transfer"):
 * [amount] of [token] to [destination] (the recipient's user id), with its [memo] and [traceId]
 * (the request's id). [kind] is the flag its callers set (1, as ShowTransferSheetSuspend does).
 */
@Parcelize
class TransferArgs(
    val token: TokenItem,
    val amount: String,
    val destination: String,
    val memo: String?,
    val traceId: String,
    val kind: Int,
) : BiometricItem()
