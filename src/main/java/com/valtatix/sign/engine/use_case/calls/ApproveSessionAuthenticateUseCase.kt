package com.valtatix.sign.engine.use_case.calls

import com.valtatix.android.Core
import com.valtatix.android.internal.common.JsonRpcResponse
import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository
import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository.Companion.hexToBytes
import com.valtatix.android.internal.common.exception.CannotFindSequenceForTopic
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.foundation.common.model.Topic
import com.valtatix.sign.engine.use_case.requests.OnSessionAuthenticateUseCase
import com.valtatix.sign.storage.sequence.SessionStorageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Answers a dApp's sign-in with the cacaos the wallet signed: a key pair of the wallet's own meets
 * the requester's key in a session key and topic; the answer (the cacaos and the wallet as
 * responder) goes on the response topic (SHA-256 of the requester's key) in a type-1 envelope, and
 * the session, on the accounts the cacaos were issued by, is in use at once.
 */
class ApproveSessionAuthenticateUseCase(
    private val interactor: RelayJsonRpcInteractor,
    private val keyManagementRepository: KeyManagementRepository,
    private val storage: SessionStorageRepository,
    private val selfMetadata: Core.Model.AppMetaData,
    private val onSessionAuthenticateUseCase: OnSessionAuthenticateUseCase,
    private val scope: CoroutineScope,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun approveSessionAuthenticate(id: Long, cacaos: List<Map<String, Any?>>, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        val request = onSessionAuthenticateUseCase.pendingRequests[id]
            ?: return onFailure(CannotFindSequenceForTopic("No sign-in request $id"))
        if (cacaos.isEmpty()) return onFailure(IllegalArgumentException("No cacaos for sign-in request $id"))
        // A cacao's issuer is "did:pkh:" and the account (namespace:reference:address).
        val accounts = cacaos.mapTo(ArrayList()) { ((it["p"] as Map<String, Any?>)["iss"] as String).removePrefix("did:pkh:") }
        val selfPublicKey = keyManagementRepository.generateAndStoreX25519KeyPair()
        val responseTopic = KeyManagementRepository.topicOf(request.requesterPublicKey.hexToBytes())
        val sessionTopic = keyManagementRepository.generateTopicFromKeyAgreement(selfPublicKey, request.requesterPublicKey)
        try {
            keyManagementRepository.setKey(keyManagementRepository.getSymmetricKey(sessionTopic), responseTopic)
            interactor.subscribe(sessionTopic)
            // Stored before the answer goes out: the dApp may use the session as soon as it has it.
            storage.insertSession(
                SessionStorageRepository.SessionVO(sessionTopic, request.topic, selfPublicKey, request.requesterPublicKey, request.requesterMetaData, namespacesOf(accounts), System.currentTimeMillis() / 1000 + ApproveSessionUseCase.SESSION_TTL_SECONDS, true),
            )
            val responder = mapOf(
                "publicKey" to selfPublicKey,
                "metadata" to mapOf("name" to selfMetadata.name, "description" to selfMetadata.description, "url" to selfMetadata.url, "icons" to selfMetadata.icons),
            )
            interactor.publishJsonRpcResponse(
                responseTopic,
                JsonRpcResponse.JsonRpcResult(id, mapOf("cacaos" to cacaos, "responder" to responder)),
                SESSION_AUTHENTICATE_RESPONSE_TAG,
                SESSION_AUTHENTICATE_RESPONSE_TTL,
                senderPublicKey = selfPublicKey,
            )
        } catch (e: Exception) {
            AuthenticateOrPingCallback(onFailure, this, accounts, responseTopic, sessionTopic).invoke(e)
            return
        }
        onSessionAuthenticateUseCase.pendingRequests.remove(id)
        SessionCallDispatcher(accounts, this, request.topic, 0.toByte()).invoke(sessionTopic)
        onSuccess()
    }

    /** The sign-in is answered (it is no longer pending: the other sign-ins on its pairing still are). */
    fun onApproved(pairingTopic: Topic, sessionTopic: Topic) {
        java.util.logging.Logger.getLogger("SignEngine").fine("Sign-in answered on ${pairingTopic.value}, session ${sessionTopic.value}")
    }

    /** Undoes a failed answer: the session, its keys and the subscription to its topic. */
    fun cleanUp(responseTopic: Topic, sessionTopic: Topic) {
        storage.deleteSession(sessionTopic)
        keyManagementRepository.removeKeys(responseTopic)
        keyManagementRepository.removeKeys(sessionTopic)
        scope.launch { runCatching { interactor.unsubscribe(sessionTopic) } }
    }

    companion object {
        const val SESSION_AUTHENTICATE_RESPONSE_TAG = 1117

        /** An hour, the protocol's ttl of the answer: the relay keeps it for a dApp whose page was away while the user signed. */
        const val SESSION_AUTHENTICATE_RESPONSE_TTL = 60 * 60L

        /** The session's namespaces: per namespace the chains and accounts the cacaos name. */
        fun namespacesOf(accounts: List<String>): Map<String, Any?> =
            accounts.groupBy { it.substringBefore(':') }.mapValues { (_, inNamespace) ->
                mapOf("chains" to inNamespace.map { it.substringBeforeLast(':') }.distinct(), "accounts" to inNamespace, "methods" to emptyList<String>(), "events" to emptyList<String>())
            }
    }
}
