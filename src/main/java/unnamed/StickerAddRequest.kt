package unnamed

import com.google.gson.annotations.SerializedName

/** An image to add to the account's stickers (POST stickers/favorite/add): its bytes in base64 and its size. */
data class StickerAddRequest(
    @SerializedName("data_base64") val dataBase64: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
)
