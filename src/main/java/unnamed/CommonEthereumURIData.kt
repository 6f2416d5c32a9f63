/*
 * Holds the parsed parts of an Ethereum-style URI; every field is mutable, and `valid` starts
 * false until a parser sets it.
 */
package unnamed

import java.math.BigInteger

data class CommonEthereumURIData(
    var valid: Boolean = false,
    var scheme: String? = null,
    var prefix: String? = null,
    var chainId: BigInteger? = null,
    var address: String? = null,
    var function: String? = null,
    var query: List<String> = emptyList(),
)
