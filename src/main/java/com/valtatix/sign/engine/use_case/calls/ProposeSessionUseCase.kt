package com.valtatix.sign.engine.use_case.calls

import com.valtatix.android.Core
import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.android.internal.common.model.Pairing
import com.valtatix.foundation.common.model.Topic
import java.util.concurrent.ConcurrentHashMap

/**
 * The dApp's side of a session: a key pair of its own and `wc_sessionPropose` (the namespaces it
 * asks for, itself as proposer) on a pairing the wallet holds too. The proposal is kept under its
 * request id until the wallet's answer comes (OnSessionProposalResponseUseCase).
 */
class ProposeSessionUseCase(
    private val interactor: RelayJsonRpcInteractor,
    private val keyManagementRepository: KeyManagementRepository,
    private val selfMetadata: Core.Model.AppMetaData,
) {
    /** A proposal sent and not answered yet: the pairing it went on and the proposer's key. */
    data class SentProposal(val pairingTopic: Topic, val selfPublicKey: String)

    val sentProposals = ConcurrentHashMap<Long, SentProposal>()

    suspend fun proposeSession(
        requiredNamespaces: Map<String, Any?>,
        optionalNamespaces: Map<String, Any?>,
        pairing: Pairing,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        val selfPublicKey = keyManagementRepository.generateAndStoreX25519KeyPair()
        val proposer = mapOf(
            "publicKey" to selfPublicKey,
            "metadata" to mapOf("name" to selfMetadata.name, "description" to selfMetadata.description, "url" to selfMetadata.url, "icons" to selfMetadata.icons),
        )
        val params = mapOf(
            "relays" to listOf(mapOf("protocol" to pairing.relayProtocol)),
            "proposer" to proposer,
            "requiredNamespaces" to requiredNamespaces,
            "optionalNamespaces" to optionalNamespaces,
        )
        val id = com.valtatix.foundation.network.model.RelayDTO.generateId()
        sentProposals[id] = SentProposal(pairing.topic, selfPublicKey)
        try {
            interactor.publishJsonRpcRequest(pairing.topic, SESSION_PROPOSE, params, SESSION_PROPOSE_TAG, PROPOSAL_TTL, id)
        } catch (e: Exception) {
            sentProposals.remove(id)
            return onFailure(e)
        }
        EmitExtendProposeCallback(this, pairing, onSuccess, 2.toByte()).invoke()
    }

    companion object {
        const val SESSION_PROPOSE = "wc_sessionPropose"
        const val SESSION_PROPOSE_TAG = 1100
        const val PROPOSAL_TTL = 300L
    }
}
