/*
 * Gson body pairing a device id with an optional base64 seed, serialized as device_id and
 * seed_base64.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonField

data class TipRequest(
    @JsonField("device_id")
    val deviceId: String,
    @JsonField("seed_base64")
    val seedBase64: String?,
)
