package unnamed

import com.google.gson.annotations.SerializedName

/** The account's new PIN (AccountService.updatePin), with the current one when the account has a PIN already. */
data class PinRequest(
    @SerializedName("pin_base64")
    val pinBase64: String,
    @SerializedName("old_pin_base64")
    val oldPinBase64: String? = null,
)
