/*
 * Holds a purchase quote read through Gson, with each field bound by SerializedName to its
 * snake_case JSON key. Every amount, fee and limit stays a String, and only assetPrice, feePercent
 * and minimum are readable outside the class.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonName

class PurchaseQuote(
    @field:JsonName("currency") private val currency: String,
    @field:JsonName("total_amount") private val totalAmount: String,
    @field:JsonName("purchase") private val purchase: String,
    @field:JsonName("fee_by_gateway") private val feeByGateway: String,
    @field:JsonName("fee_by_mixin") private val feeByMixin: String,
    @field:JsonName("asset_price") val assetPrice: String,
    @field:JsonName("asset_amount") private val assetAmount: String,
    @field:JsonName("fee_percent") val feePercent: String,
    @field:JsonName("minimum") val minimum: String,
    @field:JsonName("maximum") private val maximum: String,
)
