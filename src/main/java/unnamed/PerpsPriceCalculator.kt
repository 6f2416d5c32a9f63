package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** A PnL in USD and as a percent of the position's margin (25 is 25%). */
data class PerpsPnl(val amount: BigDecimal, val percent: BigDecimal)

/**
 * The TP/SL sheet's arithmetic for one position: the PnL of closing [quantity] bought at
 * [entryPrice] at a given price, less the close fee ([feeRate] of the entry value), and the price
 * that gives a PnL. Percents are of [margin].
 */
class PerpsPriceCalculator(
    val entryPrice: BigDecimal,
    val quantity: BigDecimal,
    val margin: BigDecimal,
    val feeRate: BigDecimal,
) {
    private val fee: BigDecimal get() = entryPrice.multiply(quantity).multiply(feeRate)

    /** The PnL of closing at [price]; a short gains when the price falls. */
    fun pnlAt(price: BigDecimal, isLong: Boolean): PerpsPnl? {
        if (margin.signum() <= 0) return null
        val move = price.subtract(entryPrice).multiply(quantity)
        val amount = (if (isLong) move else move.negate()).subtract(fee)
        return PerpsPnl(amount, amount.multiply(BigDecimal(100)).divide(margin, 16, RoundingMode.HALF_UP))
    }

    /** The close price that gives [pnl] (zero: the break-even price), or null without a quantity. */
    fun priceForPnl(pnl: BigDecimal, isLong: Boolean): BigDecimal? {
        if (quantity.signum() <= 0) return null
        val move = pnl.add(fee).divide(quantity, 16, RoundingMode.HALF_UP)
        return if (isLong) entryPrice.add(move) else entryPrice.subtract(move)
    }
}

/**
 * The calculator of the TP/SL sheet's position: its entry price (the mark price while it has none),
 * quantity (while it has none, what [margin] buys at [leverage]) and margin; the fee rate is the
 * estimated close fee over the position's value at the fee reference price (zero when either is
 * unknown). Null when entry or margin is missing.
 */
fun buildPriceCalculator(
    entryPrice: String,
    markPrice: String,
    margin: String,
    quantity: String?,
    leverage: Int,
    estimatedCloseFee: String,
    feeReferencePrice: String,
): PerpsPriceCalculator? {
    val entry = (entryPrice.toBigDecimalOrNull() ?: markPrice.toBigDecimalOrNull())?.takeIf { it.signum() > 0 } ?: return null
    val marginAmount = margin.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: return null
    val size = quantity?.toBigDecimalOrNull()?.abs()?.takeIf { it.signum() > 0 }
        ?: marginAmount.multiply(BigDecimal(leverage)).divide(entry, 16, RoundingMode.DOWN).takeIf { it.signum() > 0 }
        ?: return null
    val fee = estimatedCloseFee.toBigDecimalOrNull()
    val reference = feeReferencePrice.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
    val feeRate = if (fee != null && reference != null) fee.divide(size.multiply(reference), 16, RoundingMode.HALF_UP) else BigDecimal.ZERO
    return PerpsPriceCalculator(entry, size, marginAmount, feeRate)
}

/**
 * The position's liquidation price as the server gives it; without one, the price at which the
 * margin is lost at [leverage] (1/leverage below the entry for a long, above it for a short).
 */
fun calculateLiquidationPrice(
    liquidationPrice: String?,
    entryPrice: String,
    markPrice: String,
    leverage: Int,
    isLong: Boolean,
): BigDecimal? {
    liquidationPrice?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }?.let { return it }
    val entry = (entryPrice.toBigDecimalOrNull() ?: markPrice.toBigDecimalOrNull())?.takeIf { it.signum() > 0 } ?: return null
    if (leverage <= 0) return null
    val move = entry.divide(BigDecimal(leverage), 16, RoundingMode.HALF_UP)
    return (if (isLong) entry.subtract(move) else entry.add(move)).takeIf { it.signum() > 0 }
}
