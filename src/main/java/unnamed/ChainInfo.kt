/*
 * A data class whose equality and hashing cover all five chain fields.
 */
package unnamed

data class ChainInfo(
    val chainId: String,
    val name: String,
    val symbol: String,
    val iconUrl: String,
    val threshold: Int,
)
