package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A session description as the call signalling carries it (KRAKEN_PUBLISH / KRAKEN_ANSWER /
 * KRAKEN_RESTART): the SDP text and its type's canonical form ("offer", "answer"), serialized to
 * JSON and encoded into the blaze message's jsep field.
 */
data class SdpPayload(
    @SerializedName("sdp")
    val sdp: String,
    @SerializedName("type")
    val type: String,
)
