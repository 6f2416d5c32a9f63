package unnamed

import android.content.Context
import com.google.gson.Gson
import java.util.UUID
import kernel.Kernel
import kernel.Tx
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.bouncycastle.util.encoders.Hex

/**
 * Builds and signs one kernel transaction (ChatRepository.execute makes one per transfer): [build]
 * asks the backend for the ghost keys of the recipient's output (index 0) and of the account's
 * change (index 1), builds the transaction over the inputs and signs it with the spend key; the
 * ghost keys and the unsigned transaction stay here for the records written after the post.
 */
class TransactionBuilder(private val outputApi: OutputApi) {
    /** The ghost keys of the outputs, in output order (the change's last). */
    var ghostKeys: List<GhostKey> = emptyList()

    /** The built (unsigned) transaction. */
    var transaction: Tx? = null

    /**
     * [amount] of [assetId] to [opponentId] ([threshold] of one), change to [accountId], request
     * [traceId], spending [inputs], signed with [spendKey] (a 32-byte seed); answers the
     * [SignResult]. In the compiled form its frame OuterCallContinuation re-enters (the suspension:
     * the ghost keys).
     */
    fun build(
        context: Context?, assetId: String?, threshold: Byte, amount: String?, opponentId: String?, accountId: String?,
        traceId: String?, memo: String?, inputs: List<Utxo>?, spendKey: ByteArray?, completion: Continuation<*>,
    ): Any? {
        val cont = if (completion is OuterCallContinuation && completion.label and Int.MIN_VALUE != 0) {
            completion.label -= Int.MIN_VALUE
            completion
        } else {
            OuterCallContinuation(this, completion).apply {
                this.context = context; website = assetId; state = threshold; name = amount; token = opponentId; key = accountId
                title = traceId; summary = memo; @Suppress("UNCHECKED_CAST") items = inputs as List<Any>?; payload = spendKey
            }
        }
        var result = cont.result
        when (cont.label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                val requests = listOf(
                    GhostKeyRequest(listOf(cont.token), 0, UUID.nameUUIDFromBytes("${cont.title}:0".toByteArray()).toString()),
                    GhostKeyRequest(listOf(cont.key), 1, UUID.nameUUIDFromBytes("${cont.title}:1".toByteArray()).toString()),
                )
                cont.label = 1
                result = suspend { outputApi.ghostKeys(requests) }.startCoroutineUninterceptedOrReturn(cont)
                if (result === COROUTINE_SUSPENDED) return result
            }
            1 -> CoroutineResults.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val response = result as ApiResponse<*>
        if (!response.isSuccessful) throw IllegalStateException("ghost keys: ${response.errorDescription}")
        @Suppress("UNCHECKED_CAST")
        val ghosts = response.data as List<GhostKey>
        cont.first = ghosts[0]
        cont.second = ghosts[1]
        val inputsJson = inputsJson(cont.items!!.map { it as Utxo })
        val tx = Kernel.buildTx(
            cont.website, cont.name, cont.state.toInt(), ghosts[0].keys.joinToString(","), ghosts[0].mask, inputsJson.toByteArray(),
            ghosts[1].keys.joinToString(","), ghosts[1].mask, cont.summary.orEmpty(), "",
        )
        cont.session = tx
        val signed = Kernel.signTx(tx.raw, inputsJson, "", Hex.toHexString(cont.payload), false)
        cont.request = SignResult(signed.raw, signed.change)
        ghostKeys = ghosts
        transaction = tx
        cont.finished = true
        return cont.request
    }

    /**
     * A withdrawal of [amount] of [assetId] to [address] (with its [tag]) outside the network,
     * change to [accountId], request [traceId], spending [inputs], signed with [spendKey]: the ghost
     * keys of the change (output 1; the withdrawal output has none) are asked for, the transaction
     * built (Kernel.buildWithdrawalTx, no fee output) and signed.
     */
    suspend fun buildWithdrawal(
        assetId: String, amount: String, address: String, tag: String?, accountId: String, traceId: String,
        inputs: List<Utxo>, spendKey: ByteArray,
    ): SignResult {
        val response = outputApi.ghostKeys(listOf(GhostKeyRequest(listOf(accountId), 1, UUID.nameUUIDFromBytes("$traceId:1".toByteArray()).toString())))
        if (!response.isSuccessful) throw IllegalStateException("ghost keys: ${response.errorDescription}")
        val change = response.data!!.single()
        val json = inputsJson(inputs)
        val tx = Kernel.buildWithdrawalTx(assetId, amount, address, tag.orEmpty(), "", "", "", json.toByteArray(), change.keys.joinToString(","), change.mask, "")
        val signed = Kernel.signTx(tx.raw, json, "", Hex.toHexString(spendKey), false)
        ghostKeys = listOf(change)
        transaction = tx
        return SignResult(signed.raw, signed.change)
    }

    private fun inputsJson(inputs: List<Utxo>): String = Gson().toJson(inputs.map {
        mapOf("hash" to it.transactionHash, "index" to it.outputIndex, "amount" to it.amount, "keys" to it.keys, "mask" to it.mask)
    })
}
