/*
 * Holds the fields of a request to open an order. The Gson annotation maps each property to a
 * snake_case JSON key. Leverage is the only numeric field, and the last five fields are optional,
 * defaulting to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName as b5h

data class OpenOrderRequest(
    @field:b5h("asset_id") val assetId: String,
    @field:b5h("market_id") val marketId: String,
    @field:b5h("side") val side: String,
    @field:b5h("amount") val amount: String,
    @field:b5h("leverage") val leverage: Int,
    @field:b5h("wallet_id") val walletId: String,
    @field:b5h("take_profit_price") val takeProfitPrice: String? = null,
    @field:b5h("stop_loss_price") val stopLossPrice: String? = null,
    @field:b5h("destination") val destination: String? = null,
    @field:b5h("leader_position_id") val leaderPositionId: String? = null,
    @field:b5h("order_id") val orderId: String? = null
)
