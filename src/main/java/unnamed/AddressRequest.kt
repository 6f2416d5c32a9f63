package unnamed

import com.google.gson.annotations.SerializedName

/** The body of AddressApi.addAddress: the address to save for an asset, with the PIN. */
data class AddressRequest(
    @SerializedName("asset_id")
    val assetId: String,
    @SerializedName("chain_id")
    val chainId: String,
    @SerializedName("destination")
    val destination: String,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("label")
    val label: String,
    @SerializedName("pin_base64")
    val pinBase64: String,
)
