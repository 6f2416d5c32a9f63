package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The TIP signer nodes' API: each request goes to one signer's address ([TipSigner.api]). */
interface TipNodeService {
    @POST
    suspend fun watch(@Body request: TipWatchRequest, @Url url: String): TipWatchResponse

    @POST
    suspend fun sign(@Body request: TipSignRequest, @Url url: String): TipSignResponse
}

/** Asks a signer node for the state of [watcher] (hex), the account's TIP watcher. */
data class TipWatchRequest(val watcher: String, val action: String = "WATCH")

/** A signer node's answer: the watcher's sign [counter] on that node and when its first sign was ([genesis]). */
data class TipWatchData(val counter: Int, val genesis: Long)

data class TipWatchResponse(val data: TipWatchData?)

/**
 * Asks a signer node to sign the account's TIP [identity] key (Base58) for [watcher] (hex), from the device's
 * [ephemeral] (hex); [signature] (hex) is the identity key's over [message], whose [nonce] must grow. A PIN
 * change names the new PIN's identity key as [assignee]: the node signs for it what it signs for [identity].
 */
data class TipSignRequest(
    val identity: String,
    val ephemeral: String,
    val watcher: String,
    val nonce: Long,
    val signature: String,
    val action: String = "SIGN",
    val assignee: String? = null,
) {
    companion object {
        fun message(identity: String, ephemeral: String, watcher: String, nonce: Long, assignee: String? = null): ByteArray =
            "$identity$ephemeral$watcher$nonce${assignee ?: ""}".toByteArray()
    }
}

/** A signer node's answer to a sign: its signature sealed to the request's identity and ephemeral ([cipher], hex), and its new [counter]. */
data class TipSignData(val cipher: String, val counter: Int)

data class TipSignResponse(val data: TipSignData?)
