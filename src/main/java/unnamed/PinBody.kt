package unnamed

import com.google.gson.annotations.SerializedName

/** A body carrying only the PIN (AddressApi.deleteAddress). */
data class PinBody(
    @SerializedName("pin_base64")
    val pinBase64: String,
)
