/*
 * Holds an earn account's principal and earnings as strings from snake_case JSON keys; yesterday
 * and redeemable earnings default to "0".
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonName

data class EarnAccountSummary(
    @JsonName("total_principal")
    val totalPrincipal: String,
    @JsonName("total_earnings")
    val totalEarnings: String,
    @JsonName("yesterday_earnings")
    val yesterdayEarnings: String = "0",
    @JsonName("redeemable_earnings")
    val redeemableEarnings: String = "0"
)
