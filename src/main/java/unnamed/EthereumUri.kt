/*
 * Wraps one URI string in a data class with value-based equality.
 */
package unnamed

data class EthereumURI(
    val uri: String,
)
