package unnamed

/** A row of the `markets` table; the write adapters bind its fields in column order. */
data class BadgeItem(
    val marketId: String,  // market_id
    val displaySymbol: String,  // display_symbol
    val tokenSymbol: String,  // token_symbol
    val quoteSymbol: String,  // quote_symbol
    val markPrice: String,  // mark_price
    val priceScale: Int,  // price_scale
    val quantityScale: Int,  // quantity_scale
    val leverage: Int,  // leverage
    val iconUrl: String,  // icon_url
    val category: String,  // category
    val tags: List<String>?,  // tags
    val fundingRate: String,  // funding_rate
    val fundingIntervalHours: Int,  // funding_interval_hours
    val nextFundingAt: String,  // next_funding_at
    val openInterest: String,  // open_interest
    val minAmount: String,  // min_amount
    val minOrderValue: String,  // min_order_value
    val maxAmount: String,  // max_amount
    val last: String,  // last
    val volume: String,  // volume
    val tradeVolumeScore1d: Int,  // trade_volume_score_1d
    val high: String,  // high
    val low: String,  // low
    val open: String,  // open
    val change: String,  // change
    val bidPrice: String,  // bid_price
    val askPrice: String,  // ask_price
    val createdAt: String,  // created_at
    val updatedAt: String,  // updated_at
    val descriptions: Map<String, String>?,  // descriptions
)
