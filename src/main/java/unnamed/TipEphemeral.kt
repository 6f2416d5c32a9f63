package unnamed

import com.google.gson.annotations.SerializedName

/** An ephemeral seed a device stored (TipService.fetchEphemerals): what TipRequest uploaded, with its time. */
data class TipEphemeral(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("seed_base64")
    val seedBase64: String?,
    @SerializedName("created_at")
    val createdAt: String,
)
