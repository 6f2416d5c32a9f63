package unnamed

/** A row of `stickers`: one sticker of an album (albumId null for a sticker outside any album); lastUseAt is null until it is sent. */
data class StickerRecord(
    val stickerId: String,
    val albumId: String?,
    val name: String,
    val assetUrl: String,
    val assetType: String,
    val assetWidth: Int,
    val assetHeight: Int,
    val createdAt: String,
    val lastUseAt: String?,
)
