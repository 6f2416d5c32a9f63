package unnamed

/**
 * The unspent outputs a transaction spends (picked in sequence order): their ids, marked once it is
 * signed, the last one as the template of the change output, and the inscription hash they carry.
 */
class UtxoWallet(val outputs: List<Utxo>) {
    /** The ids of the spent outputs. */
    fun getInputIds(): List<String> = outputs.map { it.outputId }

    /** The output whose receivers the change output copies. */
    fun getChangeValue(): Utxo = outputs.last()

    /** The inscription hash of the outputs (null for plain tokens), stored with the raw transaction. */
    fun getUtxoId(): String? = outputs.first().inscriptionHash
}
