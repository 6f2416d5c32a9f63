package unnamed

/** A row of the `market_alerts` table; the write adapters bind its fields in column order. */
data class MarketAlert(
    val alertId: String,  // alert_id
    val coinId: String,  // coin_id
    val type: String,  // type
    val frequency: String,  // frequency
    val status: String,  // status
    val value: String,  // value
    val createdAt: String,  // created_at
)
