/*
 * Gson-mapped swap data. Each property is read and written under the JSON key named in its
 * annotation, and the last three properties may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName as b5h

data class SwapRequest(
    @b5h("payer") val payer: String,
    @b5h("inputMint") val inputMint: String,
    @b5h("inputAmount") val inputAmount: String,
    @b5h("outputMint") val outputMint: String,
    @b5h("payload") val payload: String,
    @b5h("source") val source: String,
    @b5h("withdrawalDestination") val withdrawalDestination: String?,
    @b5h("referral") val referral: String?,
    @b5h("walletId") val walletId: String?,
)
