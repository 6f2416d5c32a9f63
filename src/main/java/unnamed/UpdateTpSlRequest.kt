package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The take-profit / stop-loss prices to set on an open position (MarketApi.updatePerpsTpSl), as
 * PerpsViewModel.updateTpSl sends them: a null price is left as it is (Gson leaves it out), an
 * empty one clears the stored price.
 */
data class UpdateTpSlRequest(
    @SerializedName("position_id") val positionId: String,
    @SerializedName("take_profit_price") val takeProfitPrice: String?,
    @SerializedName("stop_loss_price") val stopLossPrice: String?,
)
