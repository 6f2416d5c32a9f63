/*
 * Immutable trade row; role may be null, and createdAt is an Int.
 */
package unnamed.trades

data class TradeInfo(
    val marketId: String,
    val role: String?,
    val tradeId: String,
    val userId: String,
    val createdAt: Int,
)
