package unnamed

/** A row of the `tokens_extra` table; the write adapters bind its fields in column order. */
data class TokensExtra(
    val assetId: String,  // asset_id
    val kernelAssetId: String,  // kernel_asset_id
    val hidden: Boolean?,  // hidden
    val balance: String?,  // balance
    val updatedAt: String,  // updated_at
)
