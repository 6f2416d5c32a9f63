package unnamed

import com.google.gson.annotations.SerializedName

/** The account's TIP identity seed (TipService.fetchIdentity), Base64, and when it was made. */
data class TipIdentity(
    @SerializedName("seed_base64")
    val seedBase64: String,
    @SerializedName("created_at")
    val createdAt: String,
)
