package unnamed

/** One asset row as QueryAssetsCoroutine reads it. */
data class AssetRecord(
    val assetId: String,
    val symbol: String,
    val name: String?,
    val chainId: String,
    val iconUrl: String,
    val assetKey: String,
)
