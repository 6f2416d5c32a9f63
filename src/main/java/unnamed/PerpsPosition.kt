package unnamed

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * A perps position as the batch close sheet gets it in its "args_positions" list: the position's
 * id and size (the quantity the close takes), its entry price and unrealized PnL, and the user the
 * sheet shows (userId, null for none).
 */
@Parcelize
data class PerpsPosition(
    val positionId: String,
    val userId: String?,
    val entryPrice: String,
    val size: String,
    val unrealizedPnl: String?,
) : Parcelable

/** The position's value: its size (either sign) at the entry price plus the PnL; null when the price or size does not parse. */
fun calculatePositionValue(entryPrice: String, size: String, pnl: String): BigDecimal? {
    val price = entryPrice.toBigDecimalOrNull() ?: return null
    val quantity = size.toBigDecimalOrNull() ?: return null
    return price.multiply(quantity.abs()).add(BigDecimal(pnl))
}
