/*
 * Value type for one payment choice, with optional transaction estimate and collect data.
 */
package unnamed

import unnamed.pay.CollectData
import unnamed.pay.MarketItemRow

data class PaymentOption(
    val id: String,
    val amount: MarketItemRow,
    val account: String,
    val estimatedTxs: Int?,
    val collectData: CollectData?,
    val actions: ArrayList<Any>
)
