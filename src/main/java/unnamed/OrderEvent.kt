package unnamed

import com.google.gson.annotations.SerializedName

/** A row of the `positions` table; the write adapters bind its fields in column order. */
data class OrderEvent(
    @SerializedName("position_id") val positionId: String,  // position_id
    @SerializedName("market_id") val marketId: String,  // market_id
    @SerializedName("side") val side: String,  // side
    @SerializedName("quantity") val quantity: String,  // quantity
    @SerializedName("entry_price") val entryPrice: String,  // entry_price
    @SerializedName("margin") val margin: String,  // margin
    @SerializedName("leverage") val leverage: Int,  // leverage
    @SerializedName("state") val state: String,  // state
    @SerializedName("mark_price") val markPrice: String,  // mark_price
    @SerializedName("unrealized_pnl") val unrealizedPnl: String,  // unrealized_pnl
    @SerializedName("roe") val roe: String,  // roe
    @SerializedName("settle_asset_id") val settleAssetId: String,  // settle_asset_id
    @SerializedName("open_pay_amount") val openPayAmount: String,  // open_pay_amount
    @SerializedName("open_pay_asset_id") val openPayAssetId: String,  // open_pay_asset_id
    @SerializedName("take_profit_price") val takeProfitPrice: String?,  // take_profit_price
    @SerializedName("stop_loss_price") val stopLossPrice: String?,  // stop_loss_price
    @SerializedName("liquidation_price") val liquidationPrice: String?,  // liquidation_price
    @SerializedName("bot_id") val botId: String,  // bot_id
    @SerializedName("wallet_id") val walletId: String,  // wallet_id
    @SerializedName("created_at") val createdAt: String,  // created_at
    @SerializedName("updated_at") val updatedAt: String,  // updated_at
    @SerializedName("funding_amount") val fundingAmount: String?,  // funding_amount
    @SerializedName("estimated_close_fee") val estimatedCloseFee: String?,  // estimated_close_fee
)
