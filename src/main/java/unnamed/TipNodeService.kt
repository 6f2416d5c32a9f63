package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The TIP signer nodes' API: each request goes to one signer's address ([TipSigner.api]). */
interface TipNodeService {
    @POST
    suspend fun watch(@Body request: TipWatchRequest, @Url url: String): TipWatchResponse
}

/** Asks a signer node for the state of [watcher] (hex), the account's TIP watcher. */
data class TipWatchRequest(val watcher: String, val action: String = "WATCH")

/** A signer node's answer: the watcher's sign [counter] on that node and when its first sign was ([genesis]). */
data class TipWatchData(val counter: Int, val genesis: Long)

data class TipWatchResponse(val data: TipWatchData?)
