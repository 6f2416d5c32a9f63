package unnamed

import com.google.gson.annotations.SerializedName

/** A request of ghost keys for one output: its [receivers], its [index] in the transaction and a [hint]. */
data class GhostKeyRequest(
    @SerializedName("receivers") val receivers: List<String>,
    @SerializedName("index") val index: Int,
    @SerializedName("hint") val hint: String,
)
