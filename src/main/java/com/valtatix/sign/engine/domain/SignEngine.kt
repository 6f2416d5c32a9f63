/*
 * The engine takes peers' messages through three collectors that setup launches on the given scope
 * and reports everything to the client through one shared flow. Incoming requests are dispatched
 * by method in onRequest. Responses are matched by id in onResponse against three pending maps:
 * the proposals it sent, the requests it sent, and the settlements in settleRequests. The
 * proposal-response use case's own events are forwarded unchanged. setup must run before any of
 * this is handled, and each call to it starts another set of collectors.
 */
package com.valtatix.sign.engine.domain

import com.valtatix.android.Core
import com.valtatix.android.internal.common.JsonRpcResponse
import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.android.internal.common.model.WCRequest
import com.valtatix.android.internal.common.model.WCResponse
import com.valtatix.foundation.common.model.Topic
import com.valtatix.sign.client.Sign
import com.valtatix.sign.engine.model.EngineDO
import com.valtatix.sign.engine.use_case.calls.ApproveSessionAuthenticateUseCase
import com.valtatix.sign.engine.use_case.calls.ApproveSessionUseCase
import com.valtatix.sign.engine.use_case.calls.DisconnectSessionUseCase
import com.valtatix.sign.engine.use_case.calls.EmitEventUseCase
import com.valtatix.sign.engine.use_case.calls.ExtendSessionUseCase
import com.valtatix.sign.engine.use_case.calls.PingUseCase
import com.valtatix.sign.engine.use_case.calls.ProposeSessionUseCase
import com.valtatix.sign.engine.use_case.calls.RejectSessionUseCase
import com.valtatix.sign.engine.use_case.calls.RespondSessionRequestUseCase
import com.valtatix.sign.engine.use_case.calls.SessionRequestUseCase
import com.valtatix.sign.engine.use_case.calls.SessionUpdateUseCase
import com.valtatix.sign.engine.use_case.requests.OnSessionAuthenticateUseCase
import com.valtatix.sign.engine.use_case.requests.OnSessionProposalUseCase
import com.valtatix.sign.engine.use_case.requests.OnSessionRequestUseCase
import com.valtatix.sign.engine.use_case.responses.OnSessionProposalResponseUseCase
import com.valtatix.sign.storage.sequence.SessionStorageRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The sign protocol's engine: routes what peers send (proposals, session requests, deletes and
 * pings, the answer to a settlement) to its use cases and tells the client through [engineEvent];
 * the client's calls (approve, reject, respond) go to the call use cases. As a dApp it proposes
 * sessions, takes the wallet's answer and settlement, and the events, extensions and updates of
 * its sessions.
 */
class SignEngine(
    private val interactor: RelayJsonRpcInteractor,
    keyManagementRepository: KeyManagementRepository,
    val storage: SessionStorageRepository,
    selfMetadata: Core.Model.AppMetaData,
    private val scope: CoroutineScope,
) {
    /**
     * Maps a JSON-RPC id to a session topic. The approve use case gets this map, and onResponse
     * takes entries out by the response's id, both from coroutines on scope.
     */
    private val settleRequests = ConcurrentHashMap<Long, Topic>()
    /**
     * There is no replay: a subscriber sees only events emitted after it subscribes. With 64 extra
     * slots, emit suspends only once 64 events wait on the slowest subscriber.
     */
    private val _engineEvent = MutableSharedFlow<EngineDO>(extraBufferCapacity = 64)
    /**
     * Exposes the flow read-only, so only the engine emits.
     */
    val engineEvent: SharedFlow<EngineDO> get() = _engineEvent

    private val onSessionProposalUseCase = OnSessionProposalUseCase(storage)
    /**
     * This one instance is also handed to the approval use case, so receiving and approving a
     * sign-in go through the same object.
     */
    val onSessionAuthenticateUseCase = OnSessionAuthenticateUseCase()
    private val onSessionRequestUseCase = OnSessionRequestUseCase(interactor, storage)
    /**
     * Gets settleRequests, the map whose entries onResponse resolves into SettledSessionResponse.
     */
    val approveSessionUseCase = ApproveSessionUseCase(interactor, keyManagementRepository, storage, selfMetadata, settleRequests, scope)
    val rejectSessionUseCase = RejectSessionUseCase(interactor, storage)
    val respondSessionRequestUseCase = RespondSessionRequestUseCase(interactor, storage)
    val approveSessionAuthenticateUseCase = ApproveSessionAuthenticateUseCase(interactor, keyManagementRepository, storage, selfMetadata, onSessionAuthenticateUseCase, scope)
    val pingUseCase = PingUseCase(interactor, storage, scope)
    val disconnectSessionUseCase = DisconnectSessionUseCase(interactor, keyManagementRepository, storage, scope)
    val emitEventUseCase = EmitEventUseCase(interactor, storage)
    /**
     * Its sentProposals are looked up first in onResponse.
     */
    val proposeSessionUseCase = ProposeSessionUseCase(interactor, keyManagementRepository, selfMetadata)
    val extendSessionUseCase = ExtendSessionUseCase(interactor, storage)
    val sessionUpdateUseCase = SessionUpdateUseCase(interactor, storage)
    val sessionRequestUseCase = SessionRequestUseCase(interactor, storage)
    /**
     * Its approvedProposals gate onSessionSettle, and setup forwards its events.
     */
    private val onSessionProposalResponseUseCase = OnSessionProposalResponseUseCase(interactor, keyManagementRepository)

    fun setup() {
        // A request that fails (unreadable, or its answer refused) is told as an error; the requests after it are still taken.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { interactor.clientSyncJsonRpc.collect { runCatching { onRequest(it) }.onFailure { e -> _engineEvent.emit(EngineDO.Error(e)) } } }
        // Every peer response goes to onResponse, which routes it by id.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { interactor.peerResponse.collect { onResponse(it) } }
        scope.launch(start = CoroutineStart.UNDISPATCHED) { onSessionProposalResponseUseCase.events.collect { _engineEvent.emit(it) } }
    }

    /**
     * Dispatches on the method string. The methods it knows either emit an event, answer the peer,
     * or do both; any other method is answered with METHOD_UNSUPPORTED.
     */
    private suspend fun onRequest(request: WCRequest) {
        when (request.method) {
            SESSION_PROPOSE -> _engineEvent.emit(onSessionProposalUseCase(request))
            // A null from the use case means nothing is told to the client.
            SESSION_REQUEST -> onSessionRequestUseCase(request)?.let { _engineEvent.emit(it) }
            // The session is removed from storage, the deletion is acknowledged, the topic is
            // unsubscribed, and only then the client is told.
            SESSION_DELETE -> {
                storage.deleteSession(request.topic)
                interactor.respondWithParams(request, true, SESSION_DELETE_RESPONSE_TAG)
                interactor.unsubscribe(request.topic)
                // A delete with no message gives an empty reason.
                _engineEvent.emit(EngineDO.DeletedSession(request.topic, request.params["message"] as String? ?: ""))
            }
            SESSION_AUTHENTICATE -> _engineEvent.emit(onSessionAuthenticateUseCase(request))
            SESSION_SETTLE -> onSessionSettle(request)
            SESSION_EVENT, SESSION_EXTEND, SESSION_UPDATE -> onSessionChange(request)
            // Pings are answered with true and raise no event.
            SESSION_PING -> interactor.respondWithParams(request, true, PING_RESPONSE_TAG)
            PAIRING_PING -> interactor.respondWithParams(request, true, PAIRING_PING_RESPONSE_TAG)
            else -> interactor.respondWithError(request, JsonRpcResponse.Error(METHOD_UNSUPPORTED, "Unsupported method ${request.method}"), PING_RESPONSE_TAG)
        }
    }

    /** The wallet settles a session this dApp proposed: it is stored as in use and the client told. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun onSessionSettle(request: WCRequest) {
        // remove consumes the proposal, so a second settle on the same topic finds nothing and is
        // refused with UNAUTHORIZED.
        val proposal = onSessionProposalResponseUseCase.approvedProposals.remove(request.topic.value)
            ?: return interactor.respondWithError(request, JsonRpcResponse.Error(UNAUTHORIZED, "No approved proposal for ${request.topic.value}"), SESSION_SETTLE_RESPONSE_TAG)
        // A missing controller, controller public key or expiry throws here or below. setup's
        // runCatching then reports the throw as EngineDO.Error.
        val controller = request.params["controller"] as Map<String, Any?>
        val metadata = controller["metadata"] as Map<String, Any?>? ?: emptyMap()
        // Missing metadata fields become empty strings or an empty icon list.
        val peer = Core.Model.AppMetaData(metadata["name"] as String? ?: "", metadata["description"] as String? ?: "", metadata["url"] as String? ?: "", metadata["icons"] as List<String>? ?: emptyList())
        val namespaces = request.params["namespaces"] as Map<String, Any?>? ?: emptyMap()
        // The value is read as any Number and then truncated, so 1.7e9 as a Double becomes
        // 1700000000.
        val expiry = (request.params["expiry"] as Number).toLong()
        // The pairing topic and this side's key come from the approved proposal; the peer's key
        // comes from the controller.
        storage.insertSession(SessionStorageRepository.SessionVO(request.topic, proposal.pairingTopic, proposal.selfPublicKey, controller["publicKey"] as String, peer, namespaces, expiry, true))
        interactor.respondWithParams(request, true, SESSION_SETTLE_RESPONSE_TAG)
        _engineEvent.emit(EngineDO.SessionApproved(request.topic, peer, namespaces))
    }

    /** The peer's event, extension or update of a session: stored where it changes the session, answered and told (a session past its expiry takes none). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun onSessionChange(request: WCRequest) {
        // Each answer's tag is its request's tag plus one (event 1111, extend 1107, update 1105).
        val tag = 1 + when (request.method) { SESSION_EVENT -> EmitEventUseCase.TAG; SESSION_EXTEND -> ExtendSessionUseCase.TAG; else -> SessionUpdateUseCase.TAG }
        // For a session that isn't valid, the error uses the change's answer tag, and nothing is
        // stored or emitted.
        if (!storage.isSessionValid(request.topic)) {
            return interactor.respondWithError(request, JsonRpcResponse.Error(UNAUTHORIZED, "No valid session for ${request.topic.value}"), tag)
        }
        // Events only pass through to the client; extends and updates are written to storage
        // before the answer.
        val event = when (request.method) {
            SESSION_EVENT -> {
                val event = request.params["event"] as Map<String, Any?>
                EngineDO.SessionEvent(request.topic, request.params["chainId"] as String, event["name"] as String, event["data"])
            }
            SESSION_EXTEND -> EngineDO.SessionExtend(request.topic, (request.params["expiry"] as Number).toLong()).also { storage.extendSession(it.topic, it.expiry) }
            else -> EngineDO.SessionUpdateNamespaces(request.topic, request.params["namespaces"] as Map<String, Any?>).also { storage.updateNamespaces(it.topic, it.namespaces) }
        }
        // Sent only after the storage write, so a throwing write leaves the request unanswered and
        // surfaces as EngineDO.Error.
        interactor.respondWithParams(request, true, tag)
        _engineEvent.emit(event)
    }

    /** A push's payload: the dApp's request sealed on one of this wallet's sessions, opened without answering it. */
    @Suppress("UNCHECKED_CAST")
    fun decryptMessage(topic: String, message: String, onSuccess: (Sign.Model.Message) -> Unit, onError: (Sign.Model.Error) -> Unit) {
        // Any failure here goes to onError and ends the call: decryption, a method other than a
        // session request, or a missing or mistyped field. onSuccess runs outside the try, so its
        // own exceptions are not turned into onError.
        val decrypted = try {
            val json = interactor.decryptJsonRpc(Topic(topic), message)
            if (json["method"] != SESSION_REQUEST) throw IllegalArgumentException("Unsupported push message ${json["method"]}")
            val params = json["params"] as Map<String, Any?>
            val body = params["request"] as Map<String, Any?>
            // With no stored session, peerMetaData is null.
            val session = storage.getSessionWithoutMetadataByTopic(Topic(topic))
            // The inner params are serialized back to a JSON string, and the id is taken from any
            // Number.
            Sign.Model.Message.SessionRequest(topic, params["chainId"] as String?, session?.peerMetaData, (json["id"] as Number).toLong(), body["method"] as String, interactor.toJson(body["params"]))
        } catch (e: Exception) {
            return onError(Sign.Model.Error(e))
        }
        onSuccess(decrypted)
    }

    /** A link carrying an envelope (`wc_ev`, base64url) and its `topic`: the envelope goes on as if the relay had pushed it. */
    fun dispatchEnvelope(urlWithEnvelope: String, onError: (Sign.Model.Error) -> Unit) {
        try {
            // Each pair splits at its first '=' and its value is URL-decoded; a repeated key keeps
            // its last value. For example, "topic=t1&wc_ev=abc" gives topic t1 and wc_ev abc. A
            // URL with no query throws, which onError receives.
            val query = java.net.URI(urlWithEnvelope).rawQuery.split('&').associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            // base64url is re-encoded as standard base64 for the interactor. A missing wc_ev or
            // topic throws NoSuchElementException, which goes to onError.
            val envelope = java.util.Base64.getEncoder().encodeToString(java.util.Base64.getUrlDecoder().decode(query.getValue("wc_ev")))
            interactor.dispatchEnvelope(Topic(query.getValue("topic")), envelope)
        } catch (e: Exception) {
            onError(Sign.Model.Error(e))
        }
    }

    /**
     * Looks up the id in sent proposals first, then in sent requests, then in settlements. Each
     * lookup removes its entry, so a repeated response is ignored, and so is an id found in none
     * of them.
     */
    private suspend fun onResponse(response: WCResponse) {
        val proposal = proposeSessionUseCase.sentProposals.remove(response.id)
        if (proposal != null) return onSessionProposalResponseUseCase(response, proposal)
        // The stored entry gives back the topic, chain and method the request was sent with.
        sessionRequestUseCase.sentRequests.remove(response.id)?.let { (topic, chainId, method) ->
            return _engineEvent.emit(EngineDO.SessionRequestResponse(topic, chainId, method, response.id, response.result, response.error))
        }
        // The session topic of a settlement this side sent; an id that isn't one ends the handling
        // here.
        val topic = settleRequests.remove(response.id) ?: return
        // A settlement counts only with no error and a result of exactly true. A result of false,
        // or any error, deletes the session instead.
        val acknowledged = response.error == null && response.result == true
        if (acknowledged) storage.acknowledgeSession(topic) else storage.deleteSession(topic)
        _engineEvent.emit(EngineDO.SettledSessionResponse(topic, acknowledged, response.error?.get("message") as String?))
    }

    /**
     * The method names are compared against what peers send. The tags and codes are handed to the
     * interactor with answers.
     */
    companion object {
        const val SESSION_PROPOSE = "wc_sessionPropose"
        const val SESSION_REQUEST = "wc_sessionRequest"
        const val SESSION_DELETE = "wc_sessionDelete"
        const val SESSION_PING = "wc_sessionPing"
        const val SESSION_SETTLE = "wc_sessionSettle"
        const val SESSION_AUTHENTICATE = "wc_sessionAuthenticate"
        const val SESSION_EVENT = "wc_sessionEvent"
        const val SESSION_EXTEND = "wc_sessionExtend"
        const val SESSION_UPDATE = "wc_sessionUpdate"
        const val SESSION_SETTLE_RESPONSE_TAG = 1103
        /**
         * Used both for a settle with no approved proposal and for a change to a session that
         * isn't valid.
         */
        const val UNAUTHORIZED = 3001
        const val PAIRING_PING = "wc_pairingPing"
        const val SESSION_DELETE_RESPONSE_TAG = 1113
        const val PING_RESPONSE_TAG = 1115
        const val PAIRING_PING_RESPONSE_TAG = 1003
        /**
         * Sent for any method onRequest does not know.
         */
        const val METHOD_UNSUPPORTED = 10001
    }
}
