package unnamed

import com.google.gson.annotations.SerializedName

/** A row of `sticker_albums`, as the API answers an album (ordered_at and added are the app's own: the API leaves them at 0 and false). */
data class StickerAlbumRecord(
    @SerializedName("album_id") val albumId: String,
    @SerializedName("name") val name: String,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("update_at") val updateAt: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("category") val category: String,
    @SerializedName("description") val description: String,
    @SerializedName("banner") val banner: String?,
    @SerializedName("is_verified") val isVerified: Boolean,
    val orderedAt: Int = 0,
    val added: Boolean = false,
)
