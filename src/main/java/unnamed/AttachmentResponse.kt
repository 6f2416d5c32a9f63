/*
 * Gson maps each snake_case JSON key onto these fields; the upload and view URLs may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName as b5h

data class AttachmentResponse(
    @field:b5h("attachment_id") val attachment_id: String,
    @field:b5h("upload_url") val upload_url: String?,
    @field:b5h("view_url") val view_url: String?,
    @field:b5h("created_at") val created_at: String,
)
