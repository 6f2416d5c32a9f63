package unnamed

import com.google.gson.annotations.SerializedName

/** A row of the `market_alerts` table; the write adapters bind its fields in column order. */
data class MarketAlert(
    @SerializedName("alert_id") val alertId: String,  // alert_id
    @SerializedName("coin_id") val coinId: String,  // coin_id
    @SerializedName("type") val type: String,  // type
    @SerializedName("frequency") val frequency: String,  // frequency
    @SerializedName("status") val status: String,  // status
    @SerializedName("value") val value: String,  // value
    @SerializedName("created_at") val createdAt: String,  // created_at
)
