package unnamed

/** A row of the `positions` table; the write adapters bind its fields in column order. */
data class OrderEvent(
    val positionId: String,  // position_id
    val marketId: String,  // market_id
    val side: String,  // side
    val quantity: String,  // quantity
    val entryPrice: String,  // entry_price
    val margin: String,  // margin
    val leverage: Int,  // leverage
    val state: String,  // state
    val markPrice: String,  // mark_price
    val unrealizedPnl: String,  // unrealized_pnl
    val roe: String,  // roe
    val settleAssetId: String,  // settle_asset_id
    val openPayAmount: String,  // open_pay_amount
    val openPayAssetId: String,  // open_pay_asset_id
    val takeProfitPrice: String?,  // take_profit_price
    val stopLossPrice: String?,  // stop_loss_price
    val liquidationPrice: String?,  // liquidation_price
    val botId: String,  // bot_id
    val walletId: String,  // wallet_id
    val createdAt: String,  // created_at
    val updatedAt: String,  // updated_at
    val fundingAmount: String?,  // funding_amount
    val estimatedCloseFee: String?,  // estimated_close_fee
)
