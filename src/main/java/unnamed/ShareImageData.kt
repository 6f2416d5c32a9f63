/*
 * Gson model for a shared image: a required url and an optional attachment_extra string.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

data class ShareImageData(
    @JsonKey("url")
    val url: String,
    @JsonKey("attachment_extra")
    val attachmentExtra: String? = null,
)
