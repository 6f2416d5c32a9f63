/*
 * Immutable token summary in which only name may be null.
 */
package unnamed

data class AssetItem(
    val assetId: String,
    val name: String?,
    val iconUrl: String,
    val priceUsd: String,
)
