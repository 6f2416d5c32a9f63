/*
 * An error result carrying an optional available margin amount and an optional message.
 */
package unnamed

import java.math.BigDecimal
import unnamed.perps.ErrorResult

data class MarginExceeded(
    val availableMargin: BigDecimal?,
    val message: String?
) : ErrorResult
