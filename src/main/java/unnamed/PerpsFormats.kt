package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.math.RoundingMode

/** A price at the market's [decimals], e.g. 2 decimals: 100.456 is "100.46". */
fun formatPrice(decimals: Int, value: BigDecimal): String =
    value.setScale(decimals.coerceAtLeast(0), RoundingMode.HALF_UP).toPlainString()

/** A signed USD amount at cents, e.g. "-$1.50", "$12.00". */
fun formatUsd(value: BigDecimal): String {
    val cents = value.setScale(2, RoundingMode.HALF_UP)
    return (if (cents.signum() < 0) "-$" else "$") + cents.abs().toPlainString()
}

/** A percent (25 is 25%) at two places, without trailing zeros; [signed] puts "+" before a gain. */
fun formatPercent(percent: BigDecimal, signed: Boolean): String {
    val text = normalizeDecimal(percent.setScale(2, RoundingMode.HALF_UP)).toPlainString()
    return (if (signed && percent.signum() > 0) "+" else "") + text + "%"
}

/** The value without trailing zeros (zero as plain 0), so "25.00" reads as "25". */
fun normalizeDecimal(value: BigDecimal): BigDecimal =
    if (value.signum() == 0) BigDecimal.ZERO else value.stripTrailingZeros()

/** A card's rounded background with its border. */
fun Modifier.cardBackground(color: Color, borderColor: Color): Modifier =
    background(color, RoundedCornerShape(8.dp)).border(1.dp, borderColor, RoundedCornerShape(8.dp))
