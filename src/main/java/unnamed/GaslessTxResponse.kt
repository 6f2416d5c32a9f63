/*
 * Holds a chain id and its gasless payload, mapped from JSON by Gson.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GaslessTxResponse(
    @SerializedName("chain_id") val chainId: String,
    @SerializedName("payload") val payload: GaslessPayload,
)
