/*
 * Earn figures for one production id, with an optional text reward rate.
 */
package unnamed

import java.math.BigDecimal

data class WalletEarnDetails(
    val productionId: String,
    val totalPrincipal: BigDecimal,
    val yesterdayEarnings: BigDecimal,
    val totalEarningsUsd: BigDecimal,
    val rewardRate: String?,
)
