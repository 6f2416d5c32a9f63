/*
 * Gson model pairing a mask string with a list of key strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonName

data class GhostKey(
    @JsonName("mask")
    val mask: String, 
    @JsonName("keys")
    val keys: List<String>
)
