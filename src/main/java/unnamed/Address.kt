package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A row of the `addresses` table; the write adapters bind its fields in column order. The API
 * (AddressApi) answers it in JSON under the column names.
 */
data class Address(
    @SerializedName("address_id") val addressId: String,  // address_id
    @SerializedName("type") val type: String,  // type
    @SerializedName("asset_id") val assetId: String,  // asset_id
    @SerializedName("chain_id") val chainId: String,  // chain_id
    @SerializedName("destination") val destination: String,  // destination
    @SerializedName("label") val label: String,  // label
    @SerializedName("updated_at") val updatedAt: String,  // updated_at
    @SerializedName("tag") val tag: String?,  // tag
    @SerializedName("dust") val dust: String?,  // dust
)
