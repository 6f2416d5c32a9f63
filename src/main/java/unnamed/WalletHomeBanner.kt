package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A banner of the wallet home and markets pages (the compiled signatures name it
 * one.mixin.android.api.response.WalletHomeBanner): its id and name, which its action handlers
 * read; the action itself comes as a [WalletHomeBannerAction].
 */
data class WalletHomeBanner(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
)
