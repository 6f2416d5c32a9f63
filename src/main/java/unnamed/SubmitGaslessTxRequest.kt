/*
 * Gson request body for a gasless transaction: chain id, raw JSON payload and user-operation
 * signature. The EIP-7702 authorization signature is optional and null by default.
 */
package unnamed

import com.google.gson.JsonElement as JsonPayload
import com.google.gson.annotations.SerializedName as JsonKey

data class SubmitGaslessTxRequest(
    @JsonKey("chain_id")
    val chainId: String,
    @JsonKey("payload")
    val payload: JsonPayload,
    @JsonKey("user_op_signature")
    val userOpSignature: String,
    @JsonKey("eip7702_auth_signature")
    val eip7702AuthSignature: String? = null,
)
