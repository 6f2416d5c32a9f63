/*
 * Gson maps the two fields to the JSON keys phone and full_name.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

data class ContactRequest(
    @field:JsonKey("phone")
    val phone: String,
    @field:JsonKey("full_name")
    val fullName: String,
)
