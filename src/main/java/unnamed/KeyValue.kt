package unnamed

import com.google.gson.annotations.SerializedName

/** One named field of a parsed instruction, shown as a key and its value. */
data class KeyValue(
    @field:SerializedName("key")
    val key: String,
    @field:SerializedName("value")
    val value: String,
)
