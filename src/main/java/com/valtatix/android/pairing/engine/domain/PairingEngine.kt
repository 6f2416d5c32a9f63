package com.valtatix.android.pairing.engine.domain

import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository
import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository.Companion.hexToBytes
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.android.internal.common.model.Pairing
import com.valtatix.foundation.common.model.Topic
import java.util.concurrent.ConcurrentHashMap

/**
 * Pairs with a peer from its connection URI: the pairing's key is kept under its topic and the
 * client subscribes to that topic, where the peer's proposals arrive.
 */
class PairingEngine(
    private val interactor: RelayJsonRpcInteractor,
    private val keyManagementRepository: KeyManagementRepository,
) {
    private val pairings = ConcurrentHashMap<String, Pairing>()

    suspend fun pair(uri: String): Pairing {
        val pairing = Pairing.fromUri(uri)
        keyManagementRepository.setKey(pairing.symmetricKey.hexToBytes(), pairing.topic)
        pairings[pairing.topic.value] = pairing
        interactor.subscribe(pairing.topic)
        return pairing
    }
}
