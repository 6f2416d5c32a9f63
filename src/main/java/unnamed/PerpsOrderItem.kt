package unnamed

/**
 * A perps order row joined with its market's display columns (display_symbol, icon_url,
 * token_symbol, price_scale), as the perps order DAO's reads return it; the market columns are
 * null when the order's market has no row.
 */
data class PerpsOrderItem(
    val orderId: String,  // order_id
    val positionId: String,  // position_id
    val marketId: String,  // market_id
    val side: String,  // side
    val orderType: String,  // order_type
    val status: String,  // status
    val leverage: Int,  // leverage
    val quantity: String,  // quantity
    val payAmount: String,  // pay_amount
    val marginAmount: String,  // margin_amount
    val feeAmount: String,  // fee_amount
    val entryPrice: String,  // entry_price
    val closePrice: String,  // close_price
    val realizedPnl: String,  // realized_pnl
    val roe: String,  // roe
    val netRealizedPnl: String,  // net_realized_pnl
    val netRoe: String,  // net_roe
    val profitShareAmount: String,  // profit_share_amount
    val closeReason: String?,  // close_reason
    val triggerPrice: String?,  // trigger_price
    val createdAt: String,  // created_at
    val updatedAt: String,  // updated_at
    val displaySymbol: String?,  // markets.display_symbol
    val iconUrl: String?,  // markets.icon_url
    val tokenSymbol: String?,  // markets.token_symbol
    val priceScale: Int?,  // markets.price_scale
)
