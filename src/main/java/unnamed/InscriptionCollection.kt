package unnamed

/** A row of the `inscription_collections` table; [treasury] is kept as its stored JSON text. */
data class InscriptionCollection(
    val collectionHash: String,  // collection_hash
    val supply: String,  // supply
    val unit: String,  // unit
    val symbol: String,  // symbol
    val name: String,  // name
    val iconUrl: String,  // icon_url
    val createdAt: String,  // created_at
    val updatedAt: String,  // updated_at
    val description: String?,  // description
    val kernelAssetId: String?,  // kernel_asset_id
    val treasury: String?,  // treasury
)
