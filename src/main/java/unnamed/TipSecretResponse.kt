package unnamed

import com.google.gson.annotations.SerializedName

/** The stored TIP secret (the encrypted seed, Base64) that TipSecretReadRequest reads back. */
data class TipSecretResponse(
    @SerializedName("seed_base64")
    val seedBase64: String?,
)
