package unnamed

import com.google.gson.annotations.SerializedName

/** A row of `stickers`: one sticker of an album (albumId null for a sticker outside any album); lastUseAt is null until it is sent. */
data class StickerRecord(
    @SerializedName("sticker_id") val stickerId: String,
    @SerializedName("album_id") val albumId: String?,
    @SerializedName("name") val name: String,
    @SerializedName("asset_url") val assetUrl: String,
    @SerializedName("asset_type") val assetType: String,
    @SerializedName("asset_width") val assetWidth: Int,
    @SerializedName("asset_height") val assetHeight: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("last_use_at") val lastUseAt: String?,
)
