/*
 * Holds one pricing phase as plain values: formatted price, price micros with currency code,
 * billing period, cycle count, recurrence mode and introductory flag.
 */
package unnamed

data class PricingPhaseInfo(
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val billingPeriod: String,
    val billingCycleCount: Int,
    val recurrenceMode: Int,
    val isIntroductoryPrice: Boolean,
)
