/*
 * Immutable coin record; all five fields, the price included, are strings.
 */
package unnamed.coin

data class AlertAction2(
    val coinId: String,
    val iconUrl: String,
    val symbol: String,
    val name: String,
    val currentPrice: String,
)
