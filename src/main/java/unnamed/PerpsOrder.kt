package unnamed

import com.google.gson.annotations.SerializedName

/** A row of the `perps_orders` table; the write adapters bind its fields in column order. */
data class PerpsOrder(
    @SerializedName("order_id") val orderId: String,  // order_id
    @SerializedName("position_id") val positionId: String,  // position_id
    @SerializedName("market_id") val marketId: String,  // market_id
    @SerializedName("side") val side: String,  // side
    @SerializedName("order_type") val orderType: String,  // order_type
    @SerializedName("status") val status: String,  // status
    @SerializedName("leverage") val leverage: Int,  // leverage
    @SerializedName("quantity") val quantity: String,  // quantity
    @SerializedName("pay_amount") val payAmount: String,  // pay_amount
    @SerializedName("margin_amount") val marginAmount: String,  // margin_amount
    @SerializedName("fee_amount") val feeAmount: String,  // fee_amount
    @SerializedName("entry_price") val entryPrice: String,  // entry_price
    @SerializedName("close_price") val closePrice: String,  // close_price
    @SerializedName("realized_pnl") val realizedPnl: String,  // realized_pnl
    @SerializedName("roe") val roe: String,  // roe
    @SerializedName("net_realized_pnl") val netRealizedPnl: String,  // net_realized_pnl
    @SerializedName("net_roe") val netRoe: String,  // net_roe
    @SerializedName("profit_share_amount") val profitShareAmount: String,  // profit_share_amount
    @SerializedName("close_reason") val closeReason: String?,  // close_reason
    @SerializedName("trigger_price") val triggerPrice: String?,  // trigger_price
    @SerializedName("created_at") val createdAt: String,  // created_at
    @SerializedName("updated_at") val updatedAt: String,  // updated_at
)
