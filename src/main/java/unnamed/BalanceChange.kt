/*
 * Holds one asset's balance change as read from JSON under the SerializedName keys, and turns its
 * amount into a fiat string. formatFiatAmount multiplies the absolute amount by a per-unit USD
 * price and by the FiatRateCache rate, then prefixes the cached currency symbol.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode

data class BalanceChange(
    @SerializedName("asset_id")
    val assetId: String,
    @SerializedName("asset_key")
    val address: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("decimals")
    val decimals: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("symbol")
    val symbol: String,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?,
) {
    fun formatFiatAmount(amountUSDStr: String?): String? {
        // A null or "0" price gives null, and so does an amount that does not parse as a number.
        if (amountUSDStr == null || amountUSDStr == "0") return null
        val amountBig = amount.toBigDecimalOrNull()
            ?.abs()
            ?.multiply(amountUSDStr.toBigDecimal())
            ?.multiply(BigDecimal(FiatRateCache.rate())) ?: return null
        // Example: amount "-2", price "1.5" and rate 1 give "symbol 3.00". A product below 0.01
        // shows as "< symbol 0.01", and an exact zero gives null.
        return if (amountBig.compareTo(BigDecimal.ZERO) == 0) {
            null
        } else if (amountBig < "0.01".toBigDecimal()) {
            "< ${FiatRateCache.symbol()} 0.01"
        } else {
            "${FiatRateCache.symbol()} ${amountBig.setScale(2, RoundingMode.HALF_UP)}"
        }
    }
}
