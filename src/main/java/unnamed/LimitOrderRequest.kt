package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A limit order as the limit sheet (LimitTransferBottomSheetDialogFragment) makes it: [inputAmount]
 * of [inputMint] for at least [expectedOutputAmount] of [outputMint], paid by [payer] from
 * [walletId], open until [expiredAt] (null: never).
 */
data class LimitOrderRequest(
    @SerializedName("payer") val payer: String,
    @SerializedName("walletId") val walletId: String?,
    @SerializedName("inputMint") val inputMint: String,
    @SerializedName("inputAmount") val inputAmount: String,
    @SerializedName("outputMint") val outputMint: String,
    @SerializedName("expectedOutputAmount") val expectedOutputAmount: String,
    @SerializedName("expiredAt") val expiredAt: String?,
)
