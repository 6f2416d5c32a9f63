/*
 * Holds an asset record that Gson fills from JSON keys such as icon_url; only group, name and
 * iconUrl are readable outside.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

class AssetInfo constructor(
    @field:JsonKey("group") val group: String,
    @field:JsonKey("name") val name: String,
    @field:JsonKey("description") private val description: String,
    @field:JsonKey("icon_url") val iconUrl: String,
    @field:JsonKey("media_url") private val mediaUrl: String,
    @field:JsonKey("mime") private val mime: String,
    @field:JsonKey("hash") private val hash: String,
)
