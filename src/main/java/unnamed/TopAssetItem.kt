package unnamed

/** A top asset as the asset list shows it: the `top_assets` row with its chain's icon. */
data class TopAssetItem(
    val assetId: String,
    val symbol: String,
    val name: String,
    val iconUrl: String,
    val chainId: String,
    val chainIconUrl: String?,
    val priceUsd: String,
    val changeUsd: String,
)
