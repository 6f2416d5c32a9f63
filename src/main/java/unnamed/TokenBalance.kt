package unnamed

/** A token's chain and balance (null without a tokens_extra row), symbol, name and icon. */
data class TokenBalance(
    val assetId: String,
    val chainId: String,
    val balance: String?,
    val symbol: String,
    val name: String,
    val iconUrl: String,
)
