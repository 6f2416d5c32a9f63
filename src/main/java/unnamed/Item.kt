/*
 * Holds one key/value string pair, mapped to JSON fields by Gson.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String,
)
