package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A new price alert on a market coin: its type, frequency (the AlertType/AlertFrequency names in
 * lower case, as market_alerts stores them) and the price or percentage it waits for.
 */
data class AlertRequest(
    @SerializedName("coin_id") val coinId: String,
    @SerializedName("type") val type: String,
    @SerializedName("frequency") val frequency: String,
    @SerializedName("value") val value: String,
)
