package one.mixin.android.websocket

import com.google.gson.annotations.SerializedName

/**
 * One receipt in the acknowledgements request (BlazeMessageApi.acknowledgements): the message and
 * the status it reached on this device.
 */
data class BlazeAckMessage(
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("status")
    val status: String,
)
