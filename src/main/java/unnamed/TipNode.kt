package unnamed

import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrl
import one.mixin.android.api.NetworkModule
import one.mixin.android.tip.exception.TipNullException

/**
 * The TIP signer nodes of [tipConfig], reached through [tipNodeService]. A signer's address is on
 * the API host, so its path is resolved against the API base URL setting (NetworkModule.baseUrl):
 * runs and tests that point the app at the backend stand-in reach the stand-in's signers.
 */
class TipNode(
    private val tipNodeService: TipNodeService,
    private val tipConfig: TipConfig,
    private val gson: Gson,
) {
    /** Each signer with the sign counter it holds for [watcher] (hex), in the configuration's order. */
    suspend fun watch(watcher: String): List<Pair<TipSigner, Int>> = coroutineScope {
        tipConfig.signers.map { it as TipSigner }.map { signer ->
            async {
                val data = tipNodeService.watch(TipWatchRequest(watcher), url(signer)).data
                    ?: throw TipNullException("signer ${signer.index} answered no watch data")
                signer to data.counter
            }
        }.awaitAll()
    }

    /** Hears a sign's progress over the nodes: [onRange] (nodes done, all nodes), [onText] a node's failure. */
    interface Listener {
        fun onText(text: String)

        fun onRange(start: Int, end: Int)
    }

    /**
     * Has each signer sign the identity key of [identityPriv] for [watcher] (the request signed with that
     * key over its [nonce]); each answer is opened with the identity and [ephemeral] (hex). With [assigneePriv]
     * (a PIN change) its identity key is named the assignee. The signers'
     * signatures, in the configuration's order; a signer that answers no signature fails the sign.
     */
    suspend fun sign(identityPriv: ByteArray, ephemeral: String, watcher: ByteArray, nonce: Long, listener: Listener, assigneePriv: ByteArray? = null): List<ByteArray> = coroutineScope {
        val identity = tip.Tip.pointPublicKeyString(tip.Tip.publicKeyFromBytes(identityPriv))
        val assignee = assigneePriv?.let { tip.Tip.pointPublicKeyString(tip.Tip.publicKeyFromBytes(it)) }
        val watcherHex = toHex(watcher)
        val signature = tip.Tip.signFromBytes(identityPriv, TipSignRequest.message(identity, ephemeral, watcherHex, nonce, assignee))
        val request = TipSignRequest(identity, ephemeral, watcherHex, nonce, toHex(signature), assignee = assignee)
        val signers = tipConfig.signers.map { it as TipSigner }
        val done = AtomicInteger()
        signers.map { signer ->
            async {
                val data = tipNodeService.sign(request, url(signer)).data
                if (data == null) {
                    listener.onText("signer ${signer.index} answered no signature")
                    throw TipNullException("signer ${signer.index} answered no signature")
                }
                listener.onRange(done.incrementAndGet(), signers.size)
                tip.Tip.decrypt(identity, ephemeral, data.cipher.chunked(2).map { it.toInt(16).toByte() }.toByteArray())
            }
        }.awaitAll()
    }

    private fun url(signer: TipSigner): String =
        NetworkModule.baseUrl().toHttpUrl().resolve(signer.api.toHttpUrl().encodedPath.removePrefix("/")).toString()
}
