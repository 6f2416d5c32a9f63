package unnamed

import com.google.gson.annotations.SerializedName

/** A signed kernel transaction posted under its request id (the transfer's trace id). */
data class TransactionRequest(
    @SerializedName("request_id") val requestId: String,
    @SerializedName("raw") val raw: String,
)
