package unnamed

/** A pending deposit's token (symbol, icon, id) and amount. */
data class PendingDeposit(
    val symbol: String,
    val iconUrl: String,
    val amount: String,
    val assetId: String,
)
