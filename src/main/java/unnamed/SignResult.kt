/*
 * Holds a raw string together with an optional change Utxo, which may be null.
 */
package unnamed

import kernel.Utxo

data class SignResult(
    val raw: String,
    val change: Utxo?,
)
