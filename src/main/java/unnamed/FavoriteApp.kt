/*
 * Immutable record of three strings that Gson reads and writes under the app_id, user_id and
 * created_at JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonField

data class FavoriteApp(
    @field:JsonField("app_id")
    val appId: String,
    @field:JsonField("user_id")
    val userId: String,
    @field:JsonField("created_at")
    val createdAt: String,
)
