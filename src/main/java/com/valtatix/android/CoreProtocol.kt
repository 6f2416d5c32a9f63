package com.valtatix.android

import com.valtatix.android.internal.common.crypto.codec.ChaChaPolyCodec
import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.android.pairing.engine.domain.PairingEngine
import com.valtatix.android.relay.RelayClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The core client: the relay connection, the keys, JSON-RPC over the relay and pairing, shared by
 * the sign and wallet clients built on it. [initialize] connects to the relay and says who this app is.
 */
class CoreProtocol {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val relayClient = RelayClient(scope)
    val keyManagementRepository = KeyManagementRepository()
    val codec = ChaChaPolyCodec(keyManagementRepository)
    val jsonRpcInteractor = RelayJsonRpcInteractor(relayClient, codec, scope)
    val pairingEngine = PairingEngine(jsonRpcInteractor, keyManagementRepository)
    lateinit var selfMetaData: Core.Model.AppMetaData
        private set

    fun initialize(metaData: Core.Model.AppMetaData, relayServerUrl: String, onError: (Core.Model.Error) -> Unit) {
        selfMetaData = metaData
        scope.launch { relayClient.errors.collect { onError(Core.Model.Error(it)) } }
        relayClient.connect(relayServerUrl)
    }

    /** Pairs with the peer named by the URI; the peer's proposals then reach the sign client. */
    fun pair(pair: Core.Params.Pair, onSuccess: (Core.Params.Pair) -> Unit = {}, onError: (Core.Model.Error) -> Unit) {
        scope.launch {
            try {
                pairingEngine.pair(pair.uri)
            } catch (e: Exception) {
                return@launch onError(Core.Model.Error(e))
            }
            onSuccess(pair)
        }
    }

    companion object {
        @JvmField
        val instance = CoreProtocol()
    }
}
