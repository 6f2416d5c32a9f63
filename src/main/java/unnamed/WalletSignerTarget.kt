/*
 * Immutable pair of a wallet id and a category string.
 */
package unnamed

data class WalletSignerTarget(
    val walletId: String,
    val category: String,
)
