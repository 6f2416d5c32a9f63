/*
 * Bitcoin signature result read and written by Gson: address, signature and an optional message
 * hash.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

data class WcBitcoinSignature(
    @JsonKey("address") private val address: String,
    @JsonKey("signature") private val signature: String,
    @JsonKey("messageHash") private val messageHash: String? = null,
)
