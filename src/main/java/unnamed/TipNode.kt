package unnamed

import com.google.gson.Gson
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

    private fun url(signer: TipSigner): String =
        NetworkModule.baseUrl().toHttpUrl().resolve(signer.api.toHttpUrl().encodedPath.removePrefix("/")).toString()
}
