/*
 * Holds a perps liquidation limit and turns it into display text for the long or short side.
 */
package unnamed

import one.mixin.android.R

import android.content.Context
import java.math.BigDecimal

data class LiquidationPriceLimit(
    val maxAmount: String?,
    val maxLeverage: Int?,
) {
    fun formatLimitText(context: Context, currency: String, isBuy: Boolean): String {
        // Only a parsable amount above zero gives the up-to text, e.g. 1000.50 with USD renders as
        // 1000.5 USD; null, zero, negative or unparsable amounts fall back to the plain text.
        val amountText = maxAmount?.let { amount ->
            DecimalParser.parse(amount)
                ?.takeIf { it > BigDecimal.ZERO }
                ?.let { amountValue ->
                    val number = amountValue.stripTrailingZeros().toPlainString()
                    context.getString(
                        if (isBuy) R.string.perps_liquidation_limit_long_up_to else R.string.perps_liquidation_limit_short_up_to,
                        "$number $currency".trim(),
                    )
                }
        }
        return amountText ?: context.getString(
            if (isBuy) R.string.perps_liquidation_limit_long else R.string.perps_liquidation_limit_short,
        )
    }
}
