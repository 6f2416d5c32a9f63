package unnamed

import com.google.gson.annotations.SerializedName

/** Stores the TIP secret (POST tip/secret, action UPDATE): the encrypted seed, signed with the TIP key. */
data class TipSecretUpdateRequest(
    @SerializedName("seed_base64")
    val seedBase64: String,
    @SerializedName("signature_base64")
    val signatureBase64: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("action")
    val action: String = "UPDATE",
)
