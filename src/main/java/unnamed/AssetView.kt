/*
 * Describes one wallet asset as mapped from JSON by Gson field names, with every numeric value
 * except precision and level kept as a String. totalValue multiplies amount by priceUSD each time
 * it is read.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonField
import java.math.BigDecimal

data class AssetView(
    @field:JsonField("asset_id") val assetId: String,
    @field:JsonField("chain_id") val chainId: String,
    @field:JsonField("asset_key") val assetKey: String,
    @field:JsonField("kernel_asset_id") val kernelAssetId: String,
    @field:JsonField("symbol") val symbol: String,
    @field:JsonField("name") val name: String,
    @field:JsonField("precision") val precision: Long,
    @field:JsonField("icon_url") val iconUrl: String,
    @field:JsonField("amount") val amount: String,
    @field:JsonField("price_usd") val priceUSD: String,
    @field:JsonField("change_usd") val changeUSD: String,
    @field:JsonField("price_change_percentage_24h") val priceChangePercentage24h: String,
    @field:JsonField("wallet_id") val walletId: String,
    @field:JsonField("level") val assetLevel: Int,
) {

    val totalValue: BigDecimal
        get() {
            // If decimalOf gives null for either string, that factor counts as zero, so the total
            // is zero; for example amount "2" and price "1.5" give 3.0.
            return (amount.decimalOf() ?: BigDecimal.ZERO) * (priceUSD.decimalOf() ?: BigDecimal.ZERO)
        }

}
