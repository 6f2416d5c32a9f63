package unnamed

/** A row of the `addresses` table; the write adapters bind its fields in column order. */
data class Address(
    val addressId: String,  // address_id
    val type: String,  // type
    val assetId: String,  // asset_id
    val chainId: String,  // chain_id
    val destination: String,  // destination
    val label: String,  // label
    val updatedAt: String,  // updated_at
    val tag: String?,  // tag
    val dust: String?,  // dust
)
