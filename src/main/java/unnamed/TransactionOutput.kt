package unnamed

import com.google.gson.annotations.SerializedName

/** The backend's answer for a posted transaction: its request [id], which keys its raw transaction row. */
data class TransactionOutput(
    @SerializedName("request_id") val id: String,
)
