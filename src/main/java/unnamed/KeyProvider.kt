package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The group call server's answer to a KRAKEN_PUBLISH (or KRAKEN_RESTART): the track it gave the
 * publisher and its own session description (jsep, Base64 of the SDP JSON).
 */
data class KeyProvider(
    @SerializedName("track_id")
    val trackId: String?,
    @SerializedName("jsep")
    val jsep: String?,
)
