/*
 * Holds key record fields mapped to JSON names through Gson's SerializedName annotation.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

class KeyRecord2(
    @JsonKey("random")
    var random: String = "",
    @JsonKey("master_public_hex")
    val masterPublicHex: String,
    @JsonKey("created_at")
    val createdAt: String,
)
