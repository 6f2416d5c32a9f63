package one.mixin.android.ui.common.biometric

import kotlinx.parcelize.Parcelize
import one.mixin.android.vo.safe.TokenItem

/**
 * A transfer for the confirmation sheet (TransferBottomSheetDialogFragment, "args_transfer"):
 * [amount] of [token] to [destination] (the recipient's user id), with its [memo] and [traceId]
 * (the request's id). [kind] is the flag its callers set (1, as ShowTransferSheetSuspend does).
 * A [withdrawal] goes out of the network: [destination] is then the address, with its [tag].
 */
@Parcelize
class TransferArgs @JvmOverloads constructor(
    val token: TokenItem,
    val amount: String,
    val destination: String,
    val memo: String?,
    val traceId: String,
    val kind: Int,
    val withdrawal: Boolean = false,
    val tag: String? = null,
) : BiometricItem()
