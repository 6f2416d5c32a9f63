package unnamed

import com.google.gson.annotations.SerializedName

/** Reads the stored TIP secret (POST tip/secret, action READ), signed with the TIP key at a time. */
data class TipSecretReadRequest(
    @SerializedName("signature_base64")
    val signatureBase64: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("action")
    val action: String = "READ",
)
