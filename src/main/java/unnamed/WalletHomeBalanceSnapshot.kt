/*
 * Groups the fiat, token fiat and BTC totals with the symbol and token count.
 */
package unnamed

data class WalletHomeBalanceSnapshot(
    val fiatTotal: String,
    val tokenFiatTotal: String?,
    val btcTotal: String,
    val fiatSymbol: String,
    val totalTokenCount: Int,
)
