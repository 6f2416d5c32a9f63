package unnamed.chains

/** The five-column chains row ChainInfoLoader reads (ChainInfo names an asset's chain info elsewhere). */
data class ChainInfo(
    val chainId: String,
    val name: String,
    val symbol: String,
    val iconUrl: String,
    val threshold: Int,
)
