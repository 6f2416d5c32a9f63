package com.valtatix.sign.engine.use_case.calls

import com.valtatix.android.Core
import com.valtatix.android.internal.common.JsonRpcResponse
import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository
import com.valtatix.android.internal.common.exception.CannotFindSequenceForTopic
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.foundation.common.model.Topic
import com.valtatix.foundation.network.model.RelayDTO
import com.valtatix.sign.storage.sequence.SessionStorageRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Approves a proposal: a key pair of the wallet's own meets the proposer's key in a session key
 * and topic; the wallet subscribes to that topic, answers the proposal on the pairing with its
 * public key and sends `wc_sessionSettle` (the approved namespaces, itself as controller, the
 * expiry) on the session. On a failure what was set up is undone and the failure handed on.
 */
class ApproveSessionUseCase(
    private val interactor: RelayJsonRpcInteractor,
    private val keyManagementRepository: KeyManagementRepository,
    private val storage: SessionStorageRepository,
    private val selfMetadata: Core.Model.AppMetaData,
    private val settleRequests: ConcurrentHashMap<Long, Topic>,
    private val scope: CoroutineScope,
) {
    suspend fun approve(proposerPublicKey: String, sessionNamespaces: Map<String, Any?>, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        val proposal = storage.getProposalByKey(proposerPublicKey)
            ?: return onFailure(CannotFindSequenceForTopic("No proposal from $proposerPublicKey"))
        val selfPublicKey = keyManagementRepository.generateAndStoreX25519KeyPair()
        val sessionTopic = keyManagementRepository.generateTopicFromKeyAgreement(selfPublicKey, proposerPublicKey)
        val subscribed = ArrayList<Topic>()
        try {
            interactor.subscribe(sessionTopic)
            subscribed.add(sessionTopic)
            val relay = mapOf("protocol" to proposal.relayProtocol)
            interactor.publishJsonRpcResponse(
                proposal.pairingTopic,
                JsonRpcResponse.JsonRpcResult(proposal.requestId, mapOf("relay" to relay, "responderPublicKey" to selfPublicKey)),
                SESSION_PROPOSE_RESPONSE_TAG,
            )
            val expiry = System.currentTimeMillis() / 1000 + SESSION_TTL_SECONDS
            storage.insertSession(
                SessionStorageRepository.SessionVO(sessionTopic, proposal.pairingTopic, selfPublicKey, proposerPublicKey, Core.Model.AppMetaData(proposal.name, proposal.description, proposal.url, proposal.icons), sessionNamespaces, expiry, false),
            )
            val controller = mapOf(
                "publicKey" to selfPublicKey,
                "metadata" to mapOf("name" to selfMetadata.name, "description" to selfMetadata.description, "url" to selfMetadata.url, "icons" to selfMetadata.icons),
            )
            // Kept before the request goes out: the dApp's answer may come back before the publish returns.
            val settleId = RelayDTO.generateId().also { settleRequests[it] = sessionTopic }
            interactor.publishJsonRpcRequest(
                sessionTopic,
                SESSION_SETTLE,
                mapOf("relay" to relay, "namespaces" to sessionNamespaces, "controller" to controller, "expiry" to expiry),
                SESSION_SETTLE_TAG,
                id = settleId,
            )
            storage.deleteProposal(proposerPublicKey)
            onSuccess()
        } catch (e: Exception) {
            ApproveRejectCallback(onFailure, this, subscribed, sessionTopic, 0.toByte()).invoke(e)
        }
    }

    /** Undoes a failed approval: leaves the topics it subscribed to, drops the session and its key. */
    fun cleanUp(subscribed: List<Topic>, sessionTopic: Topic) {
        storage.deleteSession(sessionTopic)
        keyManagementRepository.removeKeys(sessionTopic)
        scope.launch { subscribed.forEach { runCatching { interactor.unsubscribe(it) } } }
    }

    companion object {
        const val SESSION_SETTLE = "wc_sessionSettle"
        const val SESSION_PROPOSE_RESPONSE_TAG = 1101
        const val SESSION_SETTLE_TAG = 1102
        const val SESSION_TTL_SECONDS = 7 * 24 * 60 * 60L
    }
}
