package unnamed

/** A coin that has price alerts, with its market's icon, name and current price (null without a market). */
data class AlertCoin(
    val coinId: String,
    val iconUrl: String?,
    val name: String?,
    val currentPrice: String?,
)
