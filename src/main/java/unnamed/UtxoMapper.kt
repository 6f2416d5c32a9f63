package unnamed

import java.util.UUID
import kernel.Utxo
import unnamed.Utxo as Output

/**
 * Builds pending outputs (rows of `outputs`, [Output]) from [Utxo]s.
 */
object UtxoMapper {

    /**
     * Creates a pending output for [utxo] with the given mask and keys, copying the receivers and
     * their hash from [template].
     *
     * @throws Exception if [script] or [publicKeys] is empty
     */
    @JvmStatic
    fun createOutput(
        utxo: Utxo,
        asset: String,
        script: String,
        publicKeys: List<String>,
        template: Output
    ): Output {
        if (script.isEmpty() || publicKeys.isEmpty()) {
            throw Exception("bad mask and keys")
        }
        
        // Generate deterministic UUID from hash:index
        val id = StringBuilder().apply {
            append(utxo.hash)
            append(":")
            // The index is appended as decimal text, so hash "ab" with index 2 gives the name
            // "ab:2"; nameUUIDFromBytes yields the same version 3 UUID for equal names.
            append(utxo.index.toString())
        }.toString().toByteArray().let { UUID.nameUUIDFromBytes(it).toString() }
        
        // The index is narrowed with toInt, and every output starts at sequence 0 in the pending
        // state.
        return Output(
            outputId = id,
            transactionHash = utxo.hash,
            outputIndex = utxo.index.toInt(),
            asset = asset,
            sequence = 0L,
            amount = utxo.amount,
            mask = script,
            keys = publicKeys,
            receivers = template.receivers,
            receiversHash = template.receiversHash,
            receiversThreshold = 1,
            extra = "",
            state = "pending",
            createdAt = TimeUtil.now(),
            updatedAt = "",
            signedBy = "",
            signedAt = "",
            spentAt = "",
            inscriptionHash = null
        )
    }
}
