package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Margin to add to an open position or take from it (MarketApi.adjustPerpsMargin), as the perps
 * margin sheet sends it ("args_increase" says which).
 */
data class PerpsMarginRequest(
    @SerializedName("position_id") val positionId: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("increase") val increase: Boolean,
)
